package com.obtefen.apen.model.api.client;

/**
 * Client for the callback-style API (see ApiServiceCallback). OnboardingViewModel only holds it;
 * nothing in the app calls it yet.
 */
public class ApiClient {
}
