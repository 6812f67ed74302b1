// Stand-in for Firebase Auth AuthCredential: a provider's proof of identity, for sign-in or linking.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
