package com.quaderel.data.rest;

import apimanager.LinkedInApiManager;

import app.event.state.QrReaderFunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import app.auth.GetLinkedInAccessTokenDomainBody;

import app.network.api.RestLinkedInApi;

/**
 * Exchanges a LinkedIn authorization token for an access token through the REST API and maps the
 * reply.
 */
public final class LinkedInManager implements LinkedInApiManager {
    public final RestLinkedInApi api;

    public LinkedInManager(RestLinkedInApi restLinkedInApi) {
        this.api = restLinkedInApi;
    }

    public final c_2 getLinkedInAccessToken(GetLinkedInAccessTokenDomainBody body) {
        // The content type is passed explicitly because the token endpoint is called with a
        // form-urlencoded body.
        return new c_2(this.api.getLinkedInAccessToken(body.authorizationToken, "application/x-www-form-urlencoded"), new QrReaderFunctionAdapter(28, LinkedInManager$getLinkedInAccessToken$1.a), 2);
    }
}
