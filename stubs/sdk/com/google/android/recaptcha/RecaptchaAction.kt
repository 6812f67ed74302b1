// Stand-in for reCAPTCHA Enterprise RecaptchaAction: the named action a token is for.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
    }
}
