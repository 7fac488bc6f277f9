/*
 * Requests a LinkedIn access token through the REST API, sending the body's authorization token
 * with a form-urlencoded content type. SingleMap applies the mapping function only to the success
 * value, so errors reach subscribers unchanged.
 */
package com.quaderel.data.rest;

import apimanager.LinkedInApiManager;

import app.event.state.QrReaderFunctionAdapter;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.auth.GetLinkedInAccessTokenDomainBody;

import app.network.api.RestLinkedInApi;

public final class LinkedInManager implements LinkedInApiManager {
    public final RestLinkedInApi api;

    public LinkedInManager(RestLinkedInApi restLinkedInApi) {
        this.api = restLinkedInApi;
    }

    public final Single getLinkedInAccessToken(GetLinkedInAccessTokenDomainBody body) {
        return new SingleMap(this.api.getLinkedInAccessToken(body.authorizationToken, "application/x-www-form-urlencoded"), new QrReaderFunctionAdapter(28, LinkedInManager$getLinkedInAccessToken$1.a));
    }
}
