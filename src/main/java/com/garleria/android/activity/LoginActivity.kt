/*
 * Runs sign-in by mobile OTP, by email sign-in link or with a Google account, then trades the
 * result with the app's server for an access token and caches the user's data in the default
 * SharedPreferences before opening profile selection. For the "+91" dial code, a reCAPTCHA token
 * goes with a server send-OTP request and the typed code is checked by the server; other dial
 * codes use Firebase phone auth, whose callbacks open the same OTP dialog. Email-link, Google and
 * Firebase phone sign-ins end in callToFirbaseData, which posts a fresh Firebase ID token through
 * callToFireBaseAPi. Every server reply then flows through parseDataRegister, callToDataResponce,
 * loginApiCall2, parseData2, callToUpdateLocalData and the profile steps. Blocking calls run one
 * at a time on a single-thread executor and post their results to a main-looper handler; onDestroy
 * cancels both.
 */
package com.garleria.android.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garleria.android.R
import com.garleria.android.adapter.SearchCountryAdapter
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia
import com.garleria.android.models.CountryCodeModel
import com.garleria.android.network.CheckNetworkConnection
import com.garleria.android.parserclass.ServiceHandler
import com.garleria.android.utilites.Constants
import com.garleria.android.utilites.ShowToast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.FirebaseException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.UserProfileChangeRequest

import java.io.IOException
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : BaseActivity() {

    /**
     * Chooses the branch taken by the login button; it starts as mobile to match the phone input
     * type set in onCreate, and only the two tab listeners change it.
     */
    private var isFromInput: String = Constants.mobile
    /**
     * Set to "gso" just before the Google sign-in intent is launched.
     */
    private var resultFrom: String? = ""
    /**
     * Deep link kind and target id from the launching intent; callFromDeeplink uses them to pick
     * the screen to open when a user is already stored.
     */
    private var fromDeepLink: String? = ""
    private var deeplinkId: String? = ""

    /**
     * Filled by getCountries, which also returns it, so itemList and cList end up as the same list
     * object.
     */
    var cList: ArrayList<CountryCodeModel?> = ArrayList()
    /**
     * The selected country's ISO and dial codes. A dial code of "+91" switches several branches: a
     * 10-character input limit, the reCAPTCHA and server OTP path, and remapping a 422 error
     * status to 403.
     */
    private var selectedISOCode: String? = ""
    private var selectedDailCode = ""
    
    var jsonObject: JSONObject? = null
    private lateinit var emailOrMobile: EditText
    private lateinit var tvSpinner: TextView
    var loginBt: TextView? = null

    /**
     * Receives the SMS code from onVerificationCompleted.
     */
    var code: String? = ""
    /**
     * 1 for a first send and 2 for a resend; onCodeSent opens the OTP dialog only when it is 1, so
     * a resend reuses the dialog already on screen.
     */
    var isSendOTP = 1

    var itemList: ArrayList<CountryCodeModel?>? = null
    var searchCountryAdapter: SearchCountryAdapter? = null

    private var stEmailOrMobile: String? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var mEditorObj: SharedPreferences.Editor
    private var auth: FirebaseAuth? = null
    private var mUser: FirebaseUser? = null
    var dialog: Dialog? = null

    /**
     * Becomes 1 the first time the email tab is tapped and never goes back. It decides which of
     * two places logs the phone-login click event: the mobile tab logs it only after email was
     * chosen, and the login button logs it only if email never was.
     */
    var isSeletedMobile = 0
    private lateinit var orID: TextView
    private lateinit var terms: TextView
    private lateinit var privacy: TextView

    private lateinit var llFb: LinearLayout
    private lateinit var llGoogle: LinearLayout

    private lateinit var titleOfLoginSignup: TextView

    private lateinit var loginEmail: TextView
    private lateinit var loginMobile: TextView

    private lateinit var fbTvId: TextView
    private lateinit var googleTvId: TextView
    private lateinit var termsAndPrivacy: LinearLayout
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    private lateinit var recaptchaClient: RecaptchaClient
    /**
     * Coroutine that fetches the reCAPTCHA client; executeLoginAction joins it so no token is
     * requested before the fetch has finished or failed.
     */
    private var recaptchaJob: Job? = null

    /**
     * Device ANDROID_ID and model name, read at the end of onCreate and sent to the server by
     * runBackground.
     */
    private var uniqueID: String? = null
    private var strModel: String? = null

    /**
     * When non-null, linked to the account right after a successful Google sign-in.
     */
    private var pendCredential: AuthCredential? = null

    /**
     * Registered and unregistered by the two connectivity helpers below.
     */
    private var mNetworkReceiver: BroadcastReceiver? = null
    /**
     * One worker thread, so server calls queued from different steps run strictly in submission
     * order; onDestroy shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper so results from the executor can touch views and dialogs.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Login channel label ("ManualEmail", "Phone" or "Gmail") passed to the analytics helper;
     * "ManualEmail" also suppresses the direct-login page-visit event at the end of onCreate.
     */
    var fromVai = ""

    /**
     * Saved by onCodeSent. verifyCode needs the verification id to build a credential, and the
     * resend button needs the token to ask for a new SMS in the same session.
     */
    private var mVerificationId: String? = null
    private var mResendToken: ForceResendingToken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_login)
        auth = FirebaseAuth.getInstance()
        mUser = auth!!.currentUser
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@LoginActivity)
        mEditorObj = sharedPreferences.edit()

        // Writes fixed currency-code-to-symbol pairs into the default preferences each time this
        // screen is created; commit writes synchronously on the main thread.
        mEditorObj.putString("INR","₹").commit()
        mEditorObj.putString("USD","$").commit()
        mEditorObj.putString("MUR","₨").commit()
        mEditorObj.putString("NPR","रू").commit()
        mEditorObj.putString("AED","د.إ").commit()
        mEditorObj.putString("SGD","S$").commit()
        mEditorObj.putString("EUR","€").commit()

        titleOfLoginSignup = findViewById(R.id.titleof_login_signup)
        loginBt = findViewById(R.id.login_bt)

        loginEmail = findViewById(R.id.login_email)
        loginMobile = findViewById(R.id.login_mobile)

        privacy = findViewById(R.id.privacy)
        orID = findViewById(R.id.orID)
        terms = findViewById(R.id.terms)
        fbTvId = findViewById(R.id.fb_tv_id)
        googleTvId = findViewById(R.id.google_tv_id)
        emailOrMobile = findViewById(R.id.email_or_mobile)

        llFb = findViewById(R.id.ll_fb)
        llGoogle = findViewById(R.id.ll_google)
        termsAndPrivacy = findViewById(R.id.termsandprivacy)
        llGoogle.visibility = View.VISIBLE
        orID.visibility = View.VISIBLE

        tvSpinner = findViewById(R.id.country_spinner)

        // The country list has to be loaded before the default-country loop below indexes into it.
        itemList = getCountries()
        val extrass = intent.extras
        // Three ways in. An "idToken" extra goes straight to the server exchange. A "fromDeeplink"
        // extra routes to content only if a non-guest id is stored. Otherwise a stored non-guest
        // id skips login through callFromDeeplink with fromDeepLink still at its initial value.
        if (null != extrass && extrass.containsKey("idToken")) {
            fromVai= "ManualEmail"
            callToFireBaseAPi(extrass.getString("idToken"))
        } else if (null != extrass && extrass.containsKey("fromDeeplink") && extrass.getString("fromDeeplink") != null) {
            fromDeepLink = extrass.getString("fromDeeplink")
            deeplinkId = extrass.getString("fromId")
            callFromDeeplink()
        } else {
            // getString with a non-null default returns null only if null was stored, so the inner
            // comparison with "Guest_User" is the real check.
            if (sharedPreferences.getString("id", "Guest_User") != null) {
                if (sharedPreferences.getString("id", "Guest_User") != "Guest_User") {
                    callFromDeeplink()
                }
            }
        }

        // Selects the entry whose isoCode is "IN" as the starting country. If the asset failed to
        // load the list is empty, nothing is selected and selectedDailCode stays at its initial
        // value.
        for (i in itemList!!.indices) {
            if ("IN" == itemList!![i]!!.isoCode) {
                callToSelectedCode(i)
            }
        }

        // Opens the searchable country picker, which gets this spinner view and its own dialog.
        tvSpinner.setOnClickListener {
            openDialog()
        }
        tvSpinner.visibility = View.VISIBLE

        // Mobile is the starting tab, so the field begins as a phone keypad.
        emailOrMobile.inputType = InputType.TYPE_CLASS_PHONE
        // Switching to mobile brings back the country code, clears the field so no email text
        // carries over, and restores the phone keypad.
        loginMobile.setOnClickListener {
            if(isSeletedMobile == 1){
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginClickedGA4(this@LoginActivity,"PhoneLoginClicked")
            }
            loginBt!!.isEnabled = true
            loginMobile.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.red_orange_lable))
            loginEmail.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white))

            tvSpinner.visibility = View.VISIBLE

            emailOrMobile.setText("")
            emailOrMobile.hint = resources.getString(R.string.mobile_number)
            emailOrMobile.inputType = InputType.TYPE_CLASS_PHONE
            isFromInput = Constants.mobile
            loginBt!!.text = "Continue with Mobile"
            // Switching to the mobile tab caps input at 10 characters for +91 and 15 for other codes.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(if (selectedDailCode != "+91") 15 else 10)
            emailOrMobile.filters = filterArray
        }
        // Switching to email hides the country code, clears the field, caps input at 75 characters
        // and sets an email keyboard; isFromInput then routes the button to callToLoginBtEmail.
        loginEmail.setOnClickListener {
            isSeletedMobile = 1
            loginBt!!.isEnabled=true
            loginMobile.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white))
            loginEmail.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.red_orange_lable))

            tvSpinner.visibility = View.GONE
            emailOrMobile.hint = resources.getString(R.string.email_hint)
            emailOrMobile.setText("")
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(75)
            emailOrMobile.filters = filterArray
            emailOrMobile.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            isFromInput =Constants.email
            loginBt!!.text = "Continue with Email"
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginClickedGA4(this@LoginActivity,"EmailLoginClicked")
        }
        terms.setOnClickListener {
        }
        privacy.setOnClickListener {
        }
        // The ID token requested for the web client id is what firebaseAuthWithGoogle turns into a
        // Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        Log.e("gsoGoogle",""+gso.serverClientId)
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        // Progress is shown before the chooser opens and is dismissed by the result launcher on
        // cancel or failure.
        llGoogle.setOnClickListener {
            showProgress(Constants.loading)
            FirebaseAnalyticsGarleRia().FirebaseAnalyticsLoginBegin(this@LoginActivity,"google")
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginBeginGA4(this@LoginActivity,"NoError","ViaGmail")
            resultFrom = "gso"
            val signInIntent = mGoogleSignInClient.signInIntent
            someActivityResultLauncher2.launch(signInIntent)
        }

        // On mobile the dial code is prefixed to the trimmed number, so "+91" and "9876543210"
        // become "+919876543210". On email the trimmed text is used as is.
        loginBt!!.setOnClickListener {
            if (isFromInput == Constants.mobile) {
                if(isSeletedMobile == 0){
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginClickedGA4(this@LoginActivity,"PhoneLoginClicked")
                }
                stEmailOrMobile = selectedDailCode + emailOrMobile.text.trim()
                callToLoginBtMobile()
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginBeginGA4(this@LoginActivity,"NoError","ViaPhone")

            } else {
                stEmailOrMobile = emailOrMobile.text.trim().toString()
                callToLoginBtEmail()

                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginBeginGA4(this@LoginActivity,"NoError","EnteredEmail")

            }
        }
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this@LoginActivity,"Guest_User","LOGIN_SCREEN","","")
        // Read here and used later on the executor thread by runBackground.
        uniqueID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        strModel = Build.MODEL
        // Entry through an "idToken" extra set fromVai to "ManualEmail", so no direct-login visit
        // is logged for it.
        if("ManualEmail" != fromVai)
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginPageVisitedGA4(this@LoginActivity,"DirectLogin")

    }

    /**
     * Called on every "+91" send, including resends, and replaces recaptchaJob each time. On
     * RecaptchaException the lateinit client stays uninitialized, and executeLoginAction checks
     * for that.
     */
    private fun initializeRecaptchaClient() {
        recaptchaJob = lifecycleScope.launch {
            try {
                recaptchaClient = Recaptcha.fetchClient(application, Constants.siteKey)
            } catch (e: RecaptchaException) {
                Log.e("RecaptchaException",""+e)
            }
        }
    }

    /**
     * Waits for the client fetch, then runs the LOGIN action. A Kotlin Result holds either a value
     * or an exception, so only one of the two branches below runs: a token goes on to
     * callToRecaptcha, a failure re-enables the button and shows a toast.
     */
    private fun executeLoginAction(emailOrMobile2: String) {
        lifecycleScope.launch {
            recaptchaJob?.join()
            // Fetch failed or threw, so nothing can be executed; this restores the button and
            // stops.
            if (!::recaptchaClient.isInitialized) {
                dismissProgress()
                loginBt!!.isEnabled = true
                ShowToast.toastMessage(this@LoginActivity,"Recaptcha Failed! Try again later")
                return@launch
            }
            val result = recaptchaClient.execute(RecaptchaAction.LOGIN)
            val token = result.getOrNull()
            if(token!=null){
                Log.e("token",""+token)
                callToRecaptcha(token,emailOrMobile2)
            }
            val exception = result.exceptionOrNull()
            if(exception != null){
                dismissProgress()
                loginBt!!.isEnabled = true
                ShowToast.toastMessage(this@LoginActivity,"Recaptcha Failed! Try again later $exception")
                Log.e("token",""+exception)
            }
        }
    }

    // Sends the OTP request together with the reCAPTCHA token
    private fun callToRecaptcha(recaptchaToken: String,emailOrMobile2: String) {
        // Assigned on the executor thread and read inside the runnable posted to the main thread.
        // The number is URL-encoded into the path, so "+919876543210" is sent as
        // "%2B919876543210", and the body carries the reCAPTCHA token with the site key.
        var response:String? = null
        executor.execute(Runnable {
            val jsonObject2 = JSONObject()
            jsonObject2.put("token", recaptchaToken)
            jsonObject2.put("site_key", Constants.siteKey)
            val serviceHandler3 = ServiceHandler()
            response = serviceHandler3.callToServer(
                    Constants.baseUrl +Constants.urlSendOtpMessage+URLEncoder.encode(emailOrMobile2,"utf-8"),
                    2, jsonObject2, ""
            )
            handler.post(Runnable {
                if (null != response) {
                    // The first three characters of a server reply are its HTTP status; the reply
                    // must be at least three characters long.
                    val status: String = response!!.substring(0, 3)
                    if ("201" == status||"200" == status) {
                        dismissProgress()
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpSent")
                        // A resend for "+91" comes back through here while the OTP dialog is still
                        // showing, so a second dialog is opened only when none exists or the old
                        // one is hidden.
                        if (dialog == null) {

                            callToOpenDialogsOTP()
                        } else {
                            if(!dialog!!.isShowing) {
                                callToOpenDialogsOTP()
                            }
                        }
                        Log.e("status",""+status)
                    }else{
                        dismissProgress()
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpFailed")
                        loginBt!!.isEnabled = true
                        ShowToast.toastMessage(this@LoginActivity,"Authentication Failed! Try again later")
                        // Logs the raw reply as the failure reason.
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(this@LoginActivity,Constants.mobile,response.toString())

                    }
                    Log.e("response", "" + response)
                }
            })
        })
    }

    // Register the connectivity change receiver
    private fun registerNetworkBroadcastForNougat() {
        // Listens for the platform connectivity-change broadcast with whatever receiver
        // mNetworkReceiver holds.
        registerReceiver(mNetworkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // Unregister the connectivity change receiver
    protected fun unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is only logged.
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Pending main-thread posts are dropped before the executor is interrupted, so a late
        // server reply cannot touch views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        executor.shutdownNow()
        super.onDestroy()
        // Dismisses the OTP dialog so its window does not outlive the activity.
        if (dialog != null) {
            if (dialog!!.isShowing()) {
                dialog!!.dismiss()
                loginBt!!.isEnabled = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The input needs to be non-empty, to match the pattern and to have a network before a sign-in
     * link is requested. The button stays disabled until the Firebase callback in
     * callToEmailAccount re-enables it.
     */
    private fun callToLoginBtEmail() {
        if (stEmailOrMobile != null && stEmailOrMobile != "") {
            val pattern: Pattern = Pattern
                    .compile(
                            "[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}(.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+"
                    )
            if (pattern.matcher(stEmailOrMobile.toString()).matches()) {

               if(CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {

                   FirebaseAnalyticsGarleRia().FirebaseAnalyticsLoginBegin(this@LoginActivity, Constants.email)
                   FirebaseAnalyticsGarleRia.FirebaseAnalyticsClickedContinueGA4(this@LoginActivity, "Email")
                   loginBt!!.isEnabled = false
                   // Hides the soft keyboard so the progress view and the confirmation dialog are
                   // not covered.
                   val imm = getSystemService(
                           INPUT_METHOD_SERVICE
                   ) as InputMethodManager
                   imm.hideSoftInputFromWindow(emailOrMobile.applicationWindowToken, 0)

                   showProgress(Constants.loading)
                   callToEmailAccount(stEmailOrMobile!!)
               }else{
                    // Offline: the retry dialog clicks the login button again, which repeats this
                    // whole validation.
                    onCheckNetworkOnBackLogin(this)
               }

            } else {
                ShowToast.toastMessage(this,"Please Enter Valid Email")

            }
        } else {
            ShowToast.toastMessage(this,"Please Enter Email")

        }
    }

    /**
     * The length check uses the field text without the dial code, so "98765" is refused with a
     * toast. For "+91" the send runs through reCAPTCHA and the server; other codes use Firebase
     * phone auth. The OTP dialog's resend button also calls this for "+91".
     */
    private fun callToLoginBtMobile() {
        if (stEmailOrMobile != null && stEmailOrMobile != "") {
            if (emailOrMobile.text.trim().toString().length < 7) {
                ShowToast.toastMessage(this,"Please Enter Valid Mobile Number")
            } else {
                if(CheckNetworkConnection.isNetWorkConnectionAvailable(this@LoginActivity)){
                    showProgress("processing..")
                    FirebaseAnalyticsGarleRia().FirebaseAnalyticsLoginBegin(this@LoginActivity,Constants.mobile)
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsClickedContinueGA4(this@LoginActivity,"Phone")
                    loginBt!!.isEnabled = false
                    if(selectedDailCode == "+91"){
                        // The reCAPTCHA client is fetched again here, right before the token
                        // request that joins that fetch.
                        initializeRecaptchaClient()
                        executeLoginAction(stEmailOrMobile!!)
                        Log.e("selectedDailCode",selectedDailCode)
                    }else {
                        callToSendOTP(stEmailOrMobile!!)
                    }

                }else{
                    // Offline gives both the retry dialog and a toast.
                    onCheckNetworkOnBackLogin(this@LoginActivity)
                    ShowToast.toastMsgNetworkConeection(this@LoginActivity)
                }
            }
        } else {
            ShowToast.toastMessage(this,"Please Enter Mobile")
        }
    }

    /**
     * Applies a country from the list by index and shows ISO plus dial code, for example "IN+91",
     * on the spinner. It sets a limit of 10 characters for "+91" and 15 for other codes without
     * clearing the field.
     */
    private fun callToSelectedCode(i: Int) {
        selectedDailCode = itemList!![i]!!.dialCode
        selectedISOCode = itemList!![i]!!.isoCode
        tvSpinner.text = selectedISOCode + selectedDailCode

        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(if (selectedDailCode != "+91") 15 else 10)
        emailOrMobile.filters = filterArray
    }

    /**
     * Routes a logged-in user: movie kinds open movie details and series kinds open series
     * details, both with deeplinkId passed as Constants.urlId; subscription opens plans with no
     * id; anything else opens home. finish() removes login from the back stack.
     */
    private fun callFromDeeplink() {
        if (sharedPreferences.getString("id", "Guest_User") != null) {
            if (sharedPreferences.getString("id", "Guest_User") != "Guest_User") {
                var intent: Intent? = null
                if (fromDeepLink == Constants.movies||fromDeepLink == Constants.movie) {
                    intent = Intent(this, MovieDetailsActivity::class.java)
                    intent.putExtra(Constants.urlId, deeplinkId)
                } else if (fromDeepLink == Constants.tvShows||fromDeepLink ==  Constants.series) {
                    intent = Intent(this, TVSeriesDetailsActivity::class.java)
                    intent.putExtra(Constants.urlId, deeplinkId)
                } else if (fromDeepLink == Constants.subscription) {
                    intent = Intent(this, SubcriptionPlanActivity::class.java)
                } else {
                    intent = Intent(this, HomeActivity::class.java)
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Runs after a Firebase sign-in. It fills in a missing display name, copies name, email and
     * phone into preferences, then sends a refreshed ID token to the server.
     */
    private fun callToFirbaseData() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            Log.e("fblog", "IFcallToFirbaseData")
            if (user.displayName == null) {
                // SecureRandom.nextInt(10000) gives 0..9999, and "%04d" zero-pads it, so 42
                // becomes "User_0042".
                val secureRandom = SecureRandom()
                val randomValue = String.format("%04d", secureRandom.nextInt(10000))
                val profileUpdates = UserProfileChangeRequest.Builder()
                        .setDisplayName("User_$randomValue")
                        .build()

                // updateProfile completes asynchronously, so the displayName read just below may
                // not reflect the generated name yet.
                user.updateProfile(profileUpdates)
                        .addOnCompleteListener { }
            }
            val name = user.displayName
            if (name != null) {
                mEditorObj.putString("name", user.displayName).commit()
            }

            if (user.email != null) {
                mEditorObj.putString(Constants.email, user.email).commit()
            }
            if (user.phoneNumber != null) {
                mEditorObj.putString(Constants.mobile, user.phoneNumber).commit()
            }
            // Passing true forces a token refresh instead of a cached token; when the task fails
            // nothing further happens.
            user.getIdToken(true)
                .addOnCompleteListener { task1 ->
                    if (task1.isSuccessful) {
                        val idToken = task1.result.token
                        Log.e("fblog", "idToken")
                        callToFireBaseAPi(idToken)
                    }
                }
        } else {
            Log.e("fblog","task.isSuccessful")
            ShowToast.toastMessage(this,"Something went to wrong!, Re-login once again")
        }
    }

    /**
     * Server-side OTP check for "+91". Progress is shown only if the BaseActivity dialog exists
     * and is hidden, and an empty reply skips parsing but still dismisses progress.
     */
    private fun callToOTPValidateAPi(otp: String,mobile: String) {
        if(CheckNetworkConnection.isNetWorkConnectionAvailable(this@LoginActivity)) {
            var data: String? = null
            if (mProgressDialog != null && !mProgressDialog.isShowing) {
                showProgress(Constants.loading)
            }
            executor.execute(Runnable {
                data = runBackgroundOtpValidate(otp, mobile)
                handler.post(Runnable {
                    if (data != null && data != "") {
                        parseDataRegister(data)
                    }
                    dismissProgress()
                })
            })
        }else{
           CheckNetworkConnection.onCheckNetworkRefresh(this@LoginActivity)
        }
    }

    /**
     * Runs on the executor. It returns "" when building the body or the call throws, and the
     * caller treats "" as no reply. The mobile value is the full number shown in the OTP dialog.
     */
    private fun runBackgroundOtpValidate(otp:String,mobile:String): String {
        var data = ""
        val jsonObject2 = JSONObject()
        try {
            // Stores the device id so callToErrorHandel can read it back later.
            mEditorObj.putString("uniqueID", uniqueID).commit()
            jsonObject2.put("mobile", mobile)
            jsonObject2.put("otp", otp)
            val serviceHandler3 = ServiceHandler()
            data = serviceHandler3.callToServer(
                    Constants.baseUrl +Constants.urlValidateOtp,
                    2, jsonObject2, ""
            )


        } catch (e: JSONException) {
            Log.e(Constants.stCatch, e.toString())
        } catch (e: IOException) {
            Log.e(Constants.stCatch, e.toString())
        }
        return data
    }

    /**
     * Sends the Firebase ID token to the server and handles the reply on the main thread. Offline
     * shows a refresh prompt instead.
     */
    private fun callToFireBaseAPi(idToken: String?) {
        if(CheckNetworkConnection.isNetWorkConnectionAvailable(this@LoginActivity)) {
            Log.e("fblog", "apicall")
            var data: String? = null
            if (mProgressDialog != null && !mProgressDialog.isShowing) {
                showProgress(Constants.loading)
            }
            executor.execute(Runnable {
                data = runBackground(idToken)
                handler.post(Runnable {
                    if (data != null) {
                        parseDataRegister(data)
                    }
                    dismissProgress()
                })
            })
        }else{
                CheckNetworkConnection.onCheckNetworkRefresh(this@LoginActivity)
            }
    }

    /**
     * Body: the ID token under the access-token key, device model, device id and "android" as
     * client id. Returns null on JSON or IO errors, which the caller then skips.
     */
    private fun runBackground(idToken: String?): String? {
        var data: String? = null
        val jsonObject2 = JSONObject()
        try {
            mEditorObj.putString("uniqueID", uniqueID).commit()
            jsonObject2.put(Constants.accessToken, idToken)
            jsonObject2.put("device_info", strModel)
            jsonObject2.put("device_id", uniqueID)
            jsonObject2.put("client_id", "android")

            val serviceHandler3 = ServiceHandler()
            data = serviceHandler3.callToServer(
                    Constants.baseUrl +Constants.urlLoginFirebase,
                    2, jsonObject2, "xwww"
            )


        } catch (e: JSONException) {
            Log.e(Constants.stCatch, e.toString())
        } catch (e: IOException) {
            Log.e(Constants.stCatch, e.toString())
        }
        return data
    }

    /**
     * A null reply shows a low-connection toast and closes the screen; any other reply is parsed.
     */
    private fun parseDataRegister(data2: String?) {
        if (null != data2) {
            callToDataResponce(data2)
        }else{
            ShowToast.toastMessage(this,"You have low internet connection! Try again with high internet connection")
            finish()
        }
        dismissProgress()
    }

    /**
     * Splits a reply into status and body: in "200 {...}" the status is "200" and the body starts
     * at index 4. A success that carries an access token stores "Bearer " plus that token and the
     * user id, then loads the user. A success without one does nothing further.
     */
    private fun callToDataResponce(data2: String) {
        val status = data2.substring(0, 3)
        val subData = data2.substring(4, data2.length)
        if ("200" == status || "201" == status) {
            val jsonObject = JSONObject(subData)
            if (jsonObject.has(Constants.accessToken)) {
                mEditorObj.putString(
                        Constants.accessToken,
                        "Bearer " + jsonObject.optString(Constants.accessToken)
                ).commit()
                mEditorObj.putString( "id", jsonObject.optString("id")).commit()
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLandedOnManageProfileGA4(this@LoginActivity,fromVai)
                loginApiCall2(jsonObject.optString("id"))
            }
        } else {
            // With "+91" selected, a 422 status is passed on as "403"; every other status goes
            // through unchanged. The dial-code check applies on email and Google paths too.
            callToErrorHandel(if(selectedDailCode =="+91" && status == "422") {"403"}else status, subData)
        }
    }
    /**
     * Passes status and body to Constants.errorCase together with the stored token, device id and
     * user id, which default to "", "" and "Guest_User".
     */
    private fun callToErrorHandel(statues: String, subResult: String?) {
        val accessTokenID = sharedPreferences.getString(Constants.accessToken, "")
        val uniqueID = sharedPreferences.getString("uniqueID", "")
        val usedID = sharedPreferences.getString("id", "Guest_User")
        Constants.errorCase(this,statues,subResult,accessTokenID,uniqueID,usedID)
    }

    /**
     * Second step: fetches the full user record for the id just returned, using the stored bearer
     * token.
     */
    private fun loginApiCall2(userID: String) {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@LoginActivity)) {
            showProgress(Constants.loading)
            var data: String? = null
            executor.execute(Runnable {
                data = runBgLoginApiCall(userID)
                handler.post(Runnable {
                    if (data != null) {
                        parseData2(data)
                    }
                    dismissProgress()
                })
            })
        } else {
            ShowToast.toastMsgNetworkConeection(this@LoginActivity)
        }
    }

    /**
     * The token written in callToDataResponce used commit, so it is already readable here on the
     * executor thread.
     */
    private fun runBgLoginApiCall(userID: String?): String? {
        var data: String? = null
        val jsonObject2 = JSONObject()
        val serviceHandler3 = ServiceHandler()
        val accessTokenID = sharedPreferences.getString(Constants.accessToken, "")
        data = serviceHandler3.callToServer(
                Constants.baseUrl +Constants.urlLogin2+userID,
                1, jsonObject2, accessTokenID
        )
        return data
    }

    /**
     * Only "200" counts as success here, unlike the 200/201 accepted elsewhere. With a null reply
     * both parts stay null, and toString() passes the text "null" to the error handler.
     */
    private fun parseData2(data3: String?) {
        var data2: String? = null
        var subData: String? = null
        if (data3 != null) {
            data2 = data3.substring(0, 3)
        }
        if (data3 != null) {
            subData = data3.substring(4, data3.length)
        }
        if ("200" == data2) {
            val jsonObject = JSONObject(subData.toString())
            // Replaces the stored id with the record's "_id" field.
            mEditorObj.putString("id", jsonObject.optString("_id")).commit()
            mEditorObj.putBoolean("IsLoginWithPin",true).commit()
            callToUpdateLocalData(jsonObject)
        } else {
            callToErrorHandel(data2.toString(),subData.toString())
        }
        dismissProgress()
    }

    // Save data to local for easy use
    private fun callToUpdateLocalData(jsonObject: JSONObject) {
        if (jsonObject.has("name")) {
            mEditorObj.putString("name", jsonObject.optString("name")).commit()
        }
        if (jsonObject.has(Constants.email)) {
            mEditorObj.putString(Constants.email, jsonObject.optString(Constants.email)).commit()
        }
        if (jsonObject.has(Constants.mobile)) {
            mEditorObj.putString(Constants.mobile, jsonObject.optString(Constants.mobile)).commit()
        }
        if (jsonObject.has(Constants.gender)) {
            mEditorObj.putString(Constants.gender, jsonObject.optString(Constants.gender)).commit()
        }
        if (jsonObject.has(Constants.interests)) {
            mEditorObj.putString(Constants.interests, jsonObject.getJSONArray(Constants.interests).toString()).commit()
        }
        if (jsonObject.has(Constants.allInterests)) {
            mEditorObj.putString(Constants.allInterests, jsonObject.getJSONArray(Constants.allInterests).toString()).commit()
        }

        if (jsonObject.has("dob")) {
            mEditorObj.putString("dob", jsonObject.optString("dob")).commit()
        }
        if (jsonObject.has(Constants.activeSubscription)) {
            mEditorObj.putBoolean(Constants.activeSubscription, jsonObject.getBoolean(Constants.activeSubscription)).commit()
        } else {
            mEditorObj.putBoolean(Constants.activeSubscription,false).commit()
        }
        //For bundle ids
        if (jsonObject.has("bundle_ids")) {
            val jsonArray = jsonObject.getJSONArray("bundle_ids")
            if (jsonArray.length()>0) {
                mEditorObj.putString("bundleIdsJsonArray", jsonArray.toString()).commit()
            }  else {
                mEditorObj.putString("bundleIdsJsonArray", "").commit()
            }
        }
        //For Subscription
        if (jsonObject.has("subscriptions")&&jsonObject.getJSONArray("subscriptions").length()>0) {
            val jsonArray = jsonObject.getJSONArray("subscriptions")
            mEditorObj.putString(Constants.subscriptionJsonArray, jsonArray.toString()).commit()

        }  else {
            mEditorObj.putString(Constants.subscriptionJsonArray, "").commit()
        }
        //For tickets
        if (jsonObject.has(Constants.tickets)&&jsonObject.getJSONArray(Constants.tickets).length()>0) {
            val jsonArray = jsonObject.getJSONArray(Constants.tickets)
            mEditorObj.putString(Constants.ticketsJsonArray, jsonArray.toString()).commit()
        }  else {
            mEditorObj.putString(Constants.ticketsJsonArray, "").commit()
        }
        //For Profiles
        if (jsonObject.has("profiles")) {
            val allProfiles = jsonObject.getJSONObject("profiles")
            val firstProfile = allProfiles.getJSONObject(allProfiles.names()?.get(0).toString())
            mEditorObj.putString("default_profile", allProfiles.names()?.get(0).toString()).commit()
            mEditorObj.putString("ProfilesList", allProfiles.toString()).commit()
            mEditorObj.putString("first_default_profile", allProfiles.names()?.get(0).toString()).commit()
            callToSelectedProfileUpdate(firstProfile,allProfiles)
        }else{
            val iconPath = Constants.baseIconURl
            callToAddProfile("",iconPath)
        }
    }

    /**
     * Caches the chosen profile's wish list, watch history, likes and dislikes, each as "" when
     * missing or empty. A profile with an icon goes straight to profile selection; one without
     * gets the base icon set on the server first.
     */
    private fun callToSelectedProfileUpdate(jsonObjectMe: JSONObject, jsonObj: JSONObject) {
        //For wishList
        if (jsonObjectMe.has("wishList") && jsonObjectMe.getJSONArray("wishList").length()>0) {
            val jsonArray = jsonObjectMe.getJSONArray("wishList")
            mEditorObj.putString(Constants.wishListJsonArray, jsonArray.toString()).commit()
        }else{
            mEditorObj.putString(Constants.wishListJsonArray, "").commit()
        }
        //For watch History
        if (jsonObjectMe.has(Constants.watchHistory) && jsonObjectMe.getJSONArray(Constants.watchHistory).length()>0) {
            val jsonArray = jsonObjectMe.getJSONArray(Constants.watchHistory)
            mEditorObj.putString(Constants.watchHistoryJsonArray, jsonArray.toString()).commit()
        }else{
            mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit()
        }
        //For like
        if (jsonObjectMe.has(Constants.likes) && jsonObjectMe.getJSONArray(Constants.likes).length()>0) {
            val jsonArray = jsonObjectMe.getJSONArray(Constants.likes)
            mEditorObj.putString(Constants.likesJsonArray, jsonArray.toString()).commit()
        }else{
            mEditorObj.putString(Constants.likesJsonArray, "").commit()
        }
        //For dislike
        if (jsonObjectMe.has(Constants.dislikes) && jsonObjectMe.getJSONArray(Constants.dislikes).length()>0) {
            val jsonArray = jsonObjectMe.getJSONArray(Constants.dislikes)
            mEditorObj.putString(Constants.dislikesJsonArray, jsonArray.toString()).commit()
        }else{
            mEditorObj.putString(Constants.dislikesJsonArray, "").commit()
        }
        if (jsonObjectMe.has("iconPath")) {
            mEditorObj.putString(Constants.selectedProfilePosition, jsonObjectMe.optString("iconPath")).commit()

            val intent = Intent(this@LoginActivity, ManageProfileActivate::class.java)
            intent.putExtra("whois", "Who's Watching?")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Assigning flags overwrites the CLEAR_TOP added just above, so the intent carries
            // only NEW_TASK and CLEAR_TASK, which start a fresh task without this screen.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }else{
            val iconPath = Constants.baseIconURl
            // Targets the first profile by name and records the base icon locally while the update
            // request is still queued.
            callToAddProfile( jsonObj.names()?.get(0).toString(), iconPath)
            mEditorObj.putString(Constants.selectedProfilePosition, iconPath).commit()
        }
    }

    /**
     * An empty profilesID posts a new profile named "me" to the user's /profiles path (method 2).
     * Any other id updates that profile with only an iconPath (method 5).
     * A 200/201 reply moves on to profile selection.
     */
    private fun callToAddProfile(profilesID: String, iconPath: String) {
        // Written on the executor thread and read in the runnable posted to the main thread.
        var data: String? = null
        executor.execute(Runnable {
            val jsonObject2 = JSONObject()
            if(profilesID == ""){
                jsonObject2.put("name", "me")
            }
            jsonObject2.put("iconPath", iconPath)
            val serviceHandler3 = ServiceHandler()
            val accessTokenID = sharedPreferences.getString(Constants.accessToken, "")
            if(profilesID == "") {
                data = serviceHandler3.callToServer(
                        Constants.baseUrl +
                                Constants.urlLogin2 + sharedPreferences.getString("id", "") +
                                "/profiles",
                        2, jsonObject2, accessTokenID
                )
            }else {
                data = serviceHandler3.callToServer(
                        Constants.baseUrl +
                                Constants.urlLogin2 + sharedPreferences.getString("id", "") +
                                Constants.profiles + profilesID,
                        5, jsonObject2, accessTokenID
                )

            }
            handler.post(Runnable {
                // Closes the OTP dialog if one is still open before navigating away.
                if (dialog != null) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                }
                // A status other than 200 or 201, or a null reply, is only logged and the screen
                // stays put.
                if (null != data) {
                    val status: String = data!!.substring(0, 3)
                    if ("201" == status||"200" == status) {
                        val intent = Intent(this@LoginActivity, ManageProfileActivate::class.java)
                        intent.putExtra("whois", "Who's Watching?")
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                Log.e("ProfileResponse", "" + data + " ")
            })
        })
    }

    // send Email for Login or Signup
    private fun callToEmailAccount(emailOrMobile2: String) {
        // Email-link sign-in needs handleCodeInApp set to true. The Android settings name the
        // package, ask for no install prompt and require minimum version "12".
        val actionCodeSettings = ActionCodeSettings.newBuilder()
                .setUrl("https://signin.example")
                .setHandleCodeInApp(true)
                .setAndroidPackageName("com.garleria.android", false, "12")
                .setDynamicLinkDomain("links.example")
                .build()

        auth!!.sendSignInLinkToEmail(emailOrMobile2, actionCodeSettings)
            .addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsEmailSentGA4(this@LoginActivity,"")
                        // Email-link sign-in needs the same address again when the link is
                        // completed, so it is stored under "LocalEmail".
                        mEditorObj.putString("LocalEmail", emailOrMobile2).commit()
                        Log.d("ContentValues", "Email sent.")
                        loginBt!!.isEnabled = true
                        dismissProgress()
                        callToShowAlertDialog()
                    } else {
                        loginBt!!.isEnabled = true
                        dismissProgress()
                        ShowToast.toastMessage(this@LoginActivity,"Authentication Failed! Try again later")
                    }
                } catch (e: Exception) {
                    Log.d("ContentValues", "Email $e")
                }

            }
    }

    /**
     * Shows a non-cancelable notice and clears the field; the delayed task closes it and
     * re-enables the button.
     */
    private fun callToShowAlertDialog() {
        val dialogBuilder = AlertDialog.Builder(this@LoginActivity)
        emailOrMobile.setText("")
        dialogBuilder.setMessage("\nVerification link is successfully sent to registered email Id, please verify it.\n")
            .setCancelable(false)
        val alert = dialogBuilder.create()
        Handler(Looper.getMainLooper()).postDelayed({
            alert.dismiss()
            loginBt!!.isEnabled = true
        }, 3000) // Dismiss the dialog after 3 seconds

        alert.show()
    }

    // Otp sending to mobile number
    private fun callToSendOTP(mobile: String) {
        // Marks a first send so onCodeSent opens the OTP dialog. The 60-second timeout bounds
        // auto-retrieval, and setActivity ties the flow to this activity's lifecycle.
        isSendOTP = 1
        val options = PhoneAuthOptions.newBuilder(auth!!)
                .setPhoneNumber(mobile)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity (for callback binding)
                .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    // Resend the otp
    private fun resendVerificationCode(phone: String, verificationToken: ForceResendingToken) {
        // Marks a resend so onCodeSent does not open a second dialog. The token asks Firebase to
        // resend within the same session.
        isSendOTP = 2
        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setActivity(this)
            .setPhoneNumber(phone)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
            .setForceResendingToken(verificationToken)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        // Needs the OTP dialog to exist, since it is called only from that dialog's resend button.
        // It also repoints parentLayout to the dialog content for the Invalid OTP snackbar. The
        // confirmation is shown right away, before onCodeSent reports the send.
        val window = dialog!!.window
        parentLayout = window!!.decorView.findViewById(android.R.id.content)
        val snackbar = Snackbar
            .make(
                parentLayout!!,
                "OTP Resent Successfully, Check Your Mobile",
                Snackbar.LENGTH_LONG
            )
        val sbView = snackbar.view
        val params = sbView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        snackbar.show()
    }

    // Opening OTP dialog
    private var parentLayout: View? = null
    /**
     * Builds a new non-cancelable OTP dialog on each call and replaces the dialog field.
     */
    private fun callToOpenDialogsOTP() {
        dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar)
        dialog!!.setContentView(R.layout.otp_dailog)
        dialog!!.setCancelable(false)
        val verify = dialog!!.findViewById<TextView>(R.id.verify)
        val textView = dialog!!.findViewById<TextView>(R.id.text_mobile)
        val backBt = dialog!!.findViewById<ImageView>(R.id.back_bt)
        val resendOtp = dialog!!.findViewById<TextView>(R.id.resend_otp)
        val countDown = dialog!!.findViewById<TextView>(R.id.count_down)
        val etOTP1 = dialog!!.findViewById<EditText>(R.id.et_otp1)
        val etOTP2 = dialog!!.findViewById<EditText>(R.id.et_otp2)
        val etOTP3 = dialog!!.findViewById<EditText>(R.id.et_otp3)
        val etOTP4 = dialog!!.findViewById<EditText>(R.id.et_otp4)
        val etOTP5 = dialog!!.findViewById<EditText>(R.id.et_otp5)
        val etOTP6 = dialog!!.findViewById<EditText>(R.id.et_otp6)
        // Each box's watcher moves focus forward when it holds one character and back when it
        // becomes empty: typing "1" in box 3 focuses box 4. The last box's "next" is itself.
        etOTP1.addTextChangedListener(GenericTextWatcher(etOTP2,etOTP1))
        etOTP2.addTextChangedListener(GenericTextWatcher(etOTP3,etOTP1))
        etOTP3.addTextChangedListener(GenericTextWatcher(etOTP4,etOTP2))
        etOTP4.addTextChangedListener(GenericTextWatcher(etOTP5,etOTP3))
        etOTP5.addTextChangedListener(GenericTextWatcher(etOTP6,etOTP4))
        etOTP6.addTextChangedListener(GenericTextWatcher(etOTP6,etOTP5))

        // Delete clears the current and the previous box and moves focus back, so deleting in box
        // 4 empties boxes 4 and 3. For the first box both targets are itself.
        etOTP1.setOnKeyListener(PinOnKeyListener(etOTP1,etOTP1))
        etOTP2.setOnKeyListener(PinOnKeyListener(etOTP2,etOTP1))
        etOTP3.setOnKeyListener(PinOnKeyListener(etOTP3,etOTP2))
        etOTP4.setOnKeyListener(PinOnKeyListener(etOTP4,etOTP3))
        etOTP5.setOnKeyListener(PinOnKeyListener(etOTP5,etOTP4))
        etOTP6.setOnKeyListener(PinOnKeyListener(etOTP6,etOTP5))

        textView.text = stEmailOrMobile
        val window = dialog!!.window
        val contentView: View = window!!.decorView.findViewById(android.R.id.content)
        parentLayout = contentView
        // The six boxes are joined and must make exactly six characters. "+91" sends them with the
        // shown number to the server; other codes build a Firebase credential.
        verify.setOnClickListener {
            val otpEntered =
                "" + etOTP1.text + etOTP2.text + etOTP3.text + etOTP4.text + etOTP5.text + etOTP6.text
            if(otpEntered.length ==6) {
                if(selectedDailCode =="+91") {
                    callToOTPValidateAPi(otpEntered,textView.text.toString())
                }else{
                    verifyCode(otpEntered)
                }
            } else {
                val snackbar = Snackbar
                    .make(
                        contentView,
                        "Please enter 6 Digits OTP",
                        Snackbar.LENGTH_LONG
                    )
                val sbView = snackbar.view
                val params = sbView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                snackbar.show()
            }
        }
        val snackbar =
            Snackbar.make(
                contentView,
                "OTP sent successfully, check your mobile",
                Snackbar.LENGTH_LONG
            )

        val sbView = snackbar.view
        val params = sbView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        snackbar.show()
        // Only events with a non-null KeyEvent, such as a hardware enter, trigger verify.
        // Returning false leaves default editor handling in place.
        etOTP6.setOnEditorActionListener { v, actionId, event ->
            if (event != null) {
                Log.i("ContentValues", "Enter pressed")
                verify.performClick()
            }
            false
        }
        // Clears the boxes and resends: "+91" repeats the whole reCAPTCHA send, while other codes
        // use the saved resend token if one exists. The button then stays disabled for a 60 s
        // countdown.
        resendOtp.setOnClickListener {
            etOTP1.setText("")
            etOTP2.setText("")
            etOTP3.setText("")
            etOTP4.setText("")
            etOTP5.setText("")
            etOTP6.setText("")
            if(selectedDailCode == "+91") {
                callToLoginBtMobile()
            }else{
                mResendToken?.let { resendVerificationCode(stEmailOrMobile.toString(), it) }
            }
            resendOtp.isEnabled = false
            etOTP1.requestFocus()
            // Count down until the OTP can be resent again
            object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    countDown.text = "" + millisUntilFinished / 1000
                }

                override fun onFinish() {
                    countDown.text = ""
                    resendOtp.isEnabled = true
                }
            }.start()
        }
        // Closing the dialog re-enables the login button so the number can be edited and sent
        // again.
        backBt.setOnClickListener {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                    loginBt!!.isEnabled = true
                }
            }
        }
        // Showing a dialog for a finishing or destroyed activity would throw a window
        // BadTokenException, so the dialog is shown only while the activity is alive.
        if (!isFinishing) {
            if(!isDestroyed){
                dialog!!.show()
            }

        }
    }

    /**
     * Needs mVerificationId from onCodeSent; the !! throws if no code has been sent yet.
     */
    private fun verifyCode(code: String?) {
        showProgress("Verifying")
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpEntered")
        val credential = PhoneAuthProvider.getCredential(mVerificationId!!, code!!)
        signInWithPhoneAuthCredential(credential)
    }
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // The listener is bound to the activity, so it is dropped if the activity stops before the
        // task completes. Success closes the dialog and continues in callToFirbaseData; failure
        // shows "Invalid OTP" over the dialog.
        auth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d("ContentValues", "signInWithCredential:success")
                    if (dialog != null) {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }
                    fromVai = "Phone"
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginSuccessGA4(this@LoginActivity,"Phone")
                    callToFirbaseData()
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsLogin(this@LoginActivity,Constants.mobile)

                } else {
                    // Sign in failed, display a message and update the UI
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpFailed")
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(this@LoginActivity,"phone","Invalid OTP")
                    val snackbar = parentLayout?.let {
                        Snackbar.make(it, "Invalid OTP", Snackbar.LENGTH_LONG)
                    }
                    if (snackbar != null) {
                        val sbView = snackbar.view
                        val params = sbView.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.CENTER_HORIZONTAL
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT
                        snackbar.show()
                    }
                    Log.w("ContentValues", "signInWithCredential:failure", task.exception)
                }
                dismissProgress()
            }
    }

    // Phone verification callbacks
    private val mCallbacks: OnVerificationStateChangedCallbacks = object : OnVerificationStateChangedCallbacks() {
        // Saves the verification id and resend token for verifyCode and resend. Only a first send
        // opens the dialog, and a BadTokenException from a window that has gone is logged.
        override fun onCodeSent(s: String, forceResendingToken: ForceResendingToken) {
            super.onCodeSent(s, forceResendingToken)
            dismissProgress()
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpSent")
            mVerificationId = s
            mResendToken = forceResendingToken
            if (isSendOTP == 1) {
                try {
                        if (!isFinishing) {
                                callToOpenDialogsOTP()

                        }
                } catch (e: WindowManager.BadTokenException) {
                    Log.e("WindowManagerBad ", e.toString())
                }
                loginBt!!.isEnabled = true
            }
        }

        // A completed verification, with or without an SMS code, signs in with its own credential.
        override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
            // Swaps to a "Verifying" progress message before signing in.
            dismissProgress()
            code = phoneAuthCredential.smsCode
            showProgress("Verifying")
            signInWithPhoneAuthCredential(phoneAuthCredential)
        }

        // Re-enables the login button and appends Firebase's message to the toast text.
        override fun onVerificationFailed(e: FirebaseException) {
            dismissProgress()
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsOtpGA4(this@LoginActivity,"OtpFailed")
            loginBt!!.isEnabled = true
            ShowToast.toastMessage(this@LoginActivity,"Authentication Failed! Try again later" + e.message)
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(this@LoginActivity,Constants.mobile,e.message.toString())

        }
    }

    /**
     * Moves focus between neighbouring OTP boxes after each edit: to etNext when the box holds one
     * character, to etPrev when it is empty.
     */
    class GenericTextWatcher(
        private val etNext: EditText, private val etPrev: EditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            Log.e("befor","")
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            Log.e("ontext","")
        }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            // Lengths other than 0 and 1 leave focus where it is.
            when(text.length){
                1-> {
                    etNext.requestFocus()
                }
                0-> {
                    etPrev.requestFocus()
                }
            }
        }
    }
    /**
     * On the key-down of delete it clears this box and the previous one and focuses the previous
     * box. Returning false lets the event continue to normal handling.
     */
    class PinOnKeyListener(private val etCurr: EditText,private val etPrev: EditText) : View.OnKeyListener {

        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                etCurr.setText("")
                etPrev.setText("")
                etPrev.requestFocus()
            }
            return false
        }
    }

    /**
     * Public entry that sets a dial code, applies the 10 or 15 character limit and clears the
     * field. Unlike callToSelectedCode it does not change selectedISOCode or the spinner text.
     */
    fun callToCode(code: String) {
        selectedDailCode =code
        if(code == "+91"){
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(10)
            emailOrMobile.filters = filterArray
            emailOrMobile.setText("")
        }else{
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(15)
            emailOrMobile.filters = filterArray
            emailOrMobile.setText("")
        }
    }

    // Read data from local JSON
    private fun getCountries(): ArrayList<CountryCodeModel?> {
        // Reassigning cList here is why itemList and cList share one list after onCreate.
        cList = ArrayList()
        try {
            val `is` = resources.assets.open("countries.json")
            // Reads the whole asset into a buffer sized by available().
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            val jsonString = String(buffer,Charsets.UTF_8)
            val countries = JSONArray(jsonString)
            for (i in 0 until countries.length()) {
                // Missing keys become empty strings through optString. An IO or JSON error keeps
                // the entries parsed so far, which may be none.
                val codeModel = CountryCodeModel(countries.getJSONObject(i).optString("name"),
                        countries.getJSONObject(i).optString("dialCode"),
                        countries.getJSONObject(i).optString("isoCode"))
                cList.add(codeModel)
            }
        } catch (e: IOException) {
            Log.e(Constants.stCatch, e.toString())
        } catch (e: JSONException) {
            Log.e(Constants.stCatch, e.toString())
        }
        return cList
    }

    // Opening dialog for country code
    private fun openDialog() {
        // This local dialog shadows the OTP dialog field, so opening the picker leaves the OTP
        // dialog reference untouched.
        val dialog = Dialog(this@LoginActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_countries)
        val tvSearchEdit = dialog.findViewById<EditText>(R.id.tv_search_edit)
        val ivCancel = dialog.findViewById<ImageView>(R.id.iv_cancel)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this@LoginActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the country list, the spinner view, this dialog and the "login" tag;
        // each search change refilters it.
        searchCountryAdapter = SearchCountryAdapter(this@LoginActivity, itemList, tvSpinner, dialog, "login")
        recyclerView.adapter = searchCountryAdapter
        tvSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Log.e("textWatcher","")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.e("textWatcher","")

            }

            override fun afterTextChanged(s: Editable) {
                searchCountryAdapter!!.filter(s.toString())
            }
        })
        ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // Google Login
    var someActivityResultLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == RESULT_OK) {
            // Registered as a property initializer, so it exists before the activity starts, as
            // the Activity Result API requires. A non-OK result, such as a cancel, only hides
            // progress; an ApiException is logged and reported to analytics.
            val data = result.data
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account.idToken)
            } catch (e: ApiException) {
                Log.e(Constants.stCatch, e.toString())
                Log.d("Authentication Failed", "Authentication Failed: " + e.message)
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(this@LoginActivity,"google",e.message.toString())
                dismissProgress()
            }
        }else{
            dismissProgress()
        }
    }

    /**
     * Turns the Google ID token into a Firebase credential. After success an optional pending
     * credential is linked, but login goes on to callToFirbaseData without waiting for the link,
     * whose result is only logged or toasted.
     */
    private fun firebaseAuthWithGoogle(idToken: String?) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth!!.signInWithCredential(credential)
                .addOnCompleteListener(this) { task2 ->
                    if (task2.isSuccessful) {
                        // for linking email and google
                        val currentUser = FirebaseAuth.getInstance().currentUser
                        if(pendCredential !=null) {
                            currentUser!!.linkWithCredential(pendCredential!!)
                                .addOnCompleteListener(this@LoginActivity
                                ) { task ->
                                    if (task.isSuccessful) {
                                        Log.d("ContentValues", "linkWithCredential:success")
                                        task.result?.user
                                    } else {
                                        Log.w(
                                            "ContentValues", "linkWithCredential:failure", task.exception
                                        )
                                        Toast.makeText(
                                            baseContext, "Authentication failed.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                        }
                        fromVai = "Gmail"
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginSuccessGA4(this@LoginActivity,"Gmail")
                        callToFirbaseData()
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLogin(this@LoginActivity,"google")
                    } else {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(this@LoginActivity,"google",task2.exception.toString())
                        dismissProgress()
                        ShowToast.toastMessage(this@LoginActivity,"Authentication Failed! Try again later")
                    }
                }
    }

    /**
     * Retry reopens this dialog while still offline; once online it clicks the login button, which
     * repeats the full validation.
     */
    fun onCheckNetworkOnBackLogin(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Failed to connect to StreamHub. Please check your device's network connection.")
        builder.setTitle("Network Error")
        builder.setCancelable(true)
        builder.setPositiveButton("Retry") { _: DialogInterface?, _: Int ->
            if (!CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {
                onCheckNetworkOnBackLogin(context)
            } else {
               loginBt?.performClick()
            }
        }
        builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
        alert.setCanceledOnTouchOutside(false)
        // The key listener returns true for every key, so all keys are consumed and back just
        // closes the dialog. Touches outside it are ignored.
        alert.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alert.dismiss()
            }
            true
        }
    }



}
