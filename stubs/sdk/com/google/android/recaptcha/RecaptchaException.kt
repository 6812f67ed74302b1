// Stand-in for reCAPTCHA Enterprise RecaptchaException: a failed client fetch or execution.
package com.google.android.recaptcha

class RecaptchaException(message: String) : Exception(message)
