// Stand-in for reCAPTCHA Enterprise Recaptcha: hands a client for a site key; its tokens read "recaptcha:<action>".
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    @Throws(RecaptchaException::class)
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException("Site key is missing")
        return object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction, timeout: Long) = Result.success("recaptcha:" + action.action)
        }
    }
}
