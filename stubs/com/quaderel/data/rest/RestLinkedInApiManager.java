package com.quaderel.data.rest;

import service.LinkedInService;

/**
 * Stand-in for the LinkedIn sign-in client that RestServiceProvider builds over service.LinkedInService
 * (see there); it holds the API it is given, and built code calls nothing more on it.
 */
public final class RestLinkedInApiManager implements api.LinkedInApiManager {
    public final LinkedInService api;

    public RestLinkedInApiManager(LinkedInService api) {
        this.api = api;
    }
}
