// Stand-in for reCAPTCHA Enterprise RecaptchaClient: execute answers a token for the action.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}
