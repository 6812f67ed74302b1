/*
 * Shows the account's profiles in a two-column grid and lets the user switch to, add, edit,
 * PIN-lock or delete a profile. Loading runs as a chain: ProfileApi fetches the shared icon list,
 * loginApiCall2 fetches the account and caches its profiles and subscription data in default
 * SharedPreferences, and callToItems rebuilds the grid from that cache. Each server call runs on
 * the single-thread executor and posts its reply to the main-thread handler, where the first three
 * characters are read as the status. Fields such as isFrom, selectedProfileId and selectedIconUrl
 * carry the open dialog's state from the click handlers to the request builders and response
 * parsers.
 */
package com.garleria.android.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import com.garleria.android.R
import com.garleria.android.adapter.IconChangeProfilesAdapter
import com.garleria.android.adapter.ManageProfilesAdapter
import com.garleria.android.databinding.ActivityAddSubProfileBinding
import com.garleria.android.databinding.ActivityMangeProfilesBinding
import com.garleria.android.databinding.ChangeIconsListBinding
import com.garleria.android.databinding.PinValidationBinding
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia
import com.garleria.android.models.IconChangeProfilesModel
import com.garleria.android.models.ManageProfilesModel
import com.garleria.android.network.CheckNetworkConnection
import com.garleria.android.parserclass.ServiceHandler
import com.garleria.android.utilites.Constants
import com.garleria.android.utilites.ShowToast
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for both grids: profile tiles report through onItemClickProfile and
 * onItemClickProfileUpdate, icon tiles through onItemClickIcon.
 */
class ManageProfileActivate : BaseActivity(), ManageProfilesAdapter.ItemListener,
    IconChangeProfilesAdapter.ItemListener {
    private lateinit var auth: FirebaseAuth
    private lateinit var binding: ActivityMangeProfilesBinding
    /**
     * Rebuilt each time the add/edit dialog opens; runBgAddProfile and onItemClickIcon read the
     * latest instance.
     */
    private lateinit var addSubProfileBinding: ActivityAddSubProfileBinding
    private lateinit var changeIconsBinding: ChangeIconsListBinding
    /**
     * Kept as a field because callToResponse reads the four PIN digits after validation succeeds,
     * once the dialog is already dismissed.
     */
    private lateinit var pinValidationBinding: PinValidationBinding
    /**
     * Add/edit dialog; dismissed by the save, reload and cancel paths.
     */
    var dialog: AlertDialog? = null
    private var dialogChangeIcon: AlertDialog? = null
    private var manageProfilesAdapter: ManageProfilesAdapter? = null
    private var iconChangeProfilesAdapter: IconChangeProfilesAdapter? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var mEditorObj: SharedPreferences.Editor
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    var bundle: Bundle? = null
    /**
     * Mirrors the grid's order, so adapter positions index straight into it; the "Add" tile has
     * profileId "0".
     */
    private var manageProfilesModels: MutableList<ManageProfilesModel> = mutableListOf()
    private var iconChangeProfilesModels: MutableList<IconChangeProfilesModel> = mutableListOf()
    private var mNetworkReceiver: BroadcastReceiver? = null
    /**
     * "profile" is the normal switching grid, which includes the Add tile; "manage" is edit mode,
     * which leaves it out.
     */
    private var isItFromEdit = "profile"
    /**
     * Icon list from the public profiles endpoint; stays null until ProfileApi succeeds, and
     * callToForLoop finishes the activity while it is null.
     */
    private var profileImagesJSON: JSONArray? = null
    /**
     * Id of the profile being edited or deleted, set by onItemClickProfileUpdate and used in the
     * update and delete URLs.
     */
    private var selectedProfileId = ""
    private var selectedPosition:Int = 0
    /**
     * Operation mode for the shared request and response code: "update", "delete" or "" for add or
     * switch. callToItems, a successful save and the editor's cancel button reset it.
     */
    private var isFrom = ""
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    /**
     * Icon URL sent as iconPath on save; after a successful update it is also stored as the
     * selected profile's icon.
     */
    private var selectedIconUrl = ""
    private var listSize: Int = 0
    private var dialogPinValid: AlertDialog? = null
    /**
     * Index of the default profile in the last built list; the adapter receives it.
     */
    private var lastPosition:Int=0

    /**
     * Single thread, so profile, account, validation and save requests run one at a time in
     * submission order.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Main-looper handler; every background result is posted here before it touches views.
     */
    var handler = Handler(Looper.getMainLooper())

    @SuppressLint("CommitPrefEdits")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this@ManageProfileActivate
        binding = ActivityMangeProfilesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Constants.inAppMessagingInitialization(context,true,"")
        auth = FirebaseAuth.getInstance()
        // Starts the load chain. Its reply is posted to the main looper, so it cannot run before
        // onCreate returns, by which time sharedPreferences and shimmerFrameLayout are set.
        ProfileApi()
        shimmerFrameLayout = findViewById(R.id.shimmerLayout)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        mEditorObj = sharedPreferences.edit()
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.backBt.setOnClickListener { finish() }
        // Extras decide later whether the Edit button is shown: callToItems reveals it only when
        // there is no "whois" key.
        val bundle: Bundle? = this@ManageProfileActivate.intent.getExtras()
        this@ManageProfileActivate.bundle = bundle
        // Toggles between switching and edit mode and rebuilds the list from the cached
        // ProfilesList, so the Add tile appears or disappears without a network call.
        binding.manageProfiles.setOnClickListener{
            if (isItFromEdit == "profile"){
                binding.manageProfiles.setText("Done")
                isItFromEdit = "manage"
                callToItems(isItFromEdit)
                binding.manageProfileTitel.setText("Manage Profile")
            } else{
               binding.manageProfiles.setText("Edit")
                isItFromEdit = "profile"
                callToItems(isItFromEdit)
                binding.manageProfileTitel.setText("Profile")
            }
        }

   // Logs the screen view under the stored user id, or "Guest_User" when none is saved.
   FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(
           context,
           sharedPreferences.getString(
                   "id",
                   "Guest_User"
           ),
           "MANAGE_PROFILES",
           "profiles",
           "profiles"
   )
    }

   /**
    * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered; here
    * it is only printed.
    */
   protected fun unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Drops queued result callbacks so no reply touches the views after destruction;
        // shutdownNow then interrupts any request still running.
        handler.removeCallbacksAndMessages(null)
        executor.shutdownNow()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Rebuilds the grid from the ProfilesList JSON cached by parseData2. With a non-empty object
     * it recreates the model list; an empty object logs the account out. A missing or unparsable
     * string throws JSONException, which is logged, and the adapter is then built from whatever
     * models were already there. In every case the grid becomes visible and the shimmer stops.
     */
    private fun callToItems(fromPath:String) {
        // Leaving any pending add, update or delete mode, so the next save starts as an add unless
        // a handler sets it again.
        isFrom=""
        try {
            val stProfileList = "" + sharedPreferences.getString(
                "ProfilesList",
                ""
            )
            val jsonObjectProfileChild = JSONObject(stProfileList)
            listSize = jsonObjectProfileChild.length()
            if (bundle != null) {
                if (!bundle!!.containsKey("whois")) {
                    binding.manageProfiles.visibility = View.VISIBLE
                }
            }
            // Profile keys become tiles in the order JSONObject.names() returns them.
            if (jsonObjectProfileChild.length() > 0) {
                manageProfilesModels = mutableListOf()
                callToForLoop(jsonObjectProfileChild, fromPath)
            } else {
                val accessToken = sharedPreferences.getString(
                    Constants.accessToken,
                    ""
                )
                val unique_id = sharedPreferences.getString(
                    "uniqueID",
                    ""
                )
                val id = sharedPreferences.getString(
                    "id",
                    "Guest_User"
                )
                // No profiles left for the account is handled as a full logout with the stored
                // token and ids.
                Constants.logoutAll(this@ManageProfileActivate, id, unique_id, "true", accessToken)
            }
        } catch (e: JSONException) {
            Log.e(Constants.stCatch, e.toString())
        }
        // Recreated rather than updated, so the new fromPath mode and lastPosition reach the
        // adapter.
        manageProfilesAdapter = ManageProfilesAdapter(
            this@ManageProfileActivate,
            manageProfilesModels,
            this@ManageProfileActivate,lastPosition ,fromPath
        )
        binding.recyclerview.adapter = manageProfilesAdapter
        binding.recyclerview.visibility = View.VISIBLE
        shimmerFrameLayout!!.stopShimmer()
        shimmerFrameLayout!!.visibility = View.GONE
    }

    /**
     * Turns each profile entry into a 1-based tile model. The image is the icon at the same index
     * with "/public" appended, replaced by the profile's own iconPath when it has one. The pin
     * defaults to "" and "locked" is required: a profile without it throws JSONException, which
     * ends the loop in callToItems and keeps the tiles added so far.
     */
    private fun callToForLoop(jsonObjectProfileChild: JSONObject, fromPath:String) {
        if (profileImagesJSON != null) {
            val length = jsonObjectProfileChild.length()
                for (i in 0 until length) {
                    var image = ""
                    var isDefaultProfile:Boolean = false
                     // Matches the stored default profile key case-insensitively; the match sets
                     // the highlighted flag and lastPosition.
                     if (sharedPreferences.getString("default_profile","").equals(jsonObjectProfileChild.names()?.get(i).toString(), true)){
                         lastPosition = i
                         isDefaultProfile = true
                     }
                    val jsonObject = jsonObjectProfileChild.getJSONObject("" + jsonObjectProfileChild.names()?.get(i))
                    var pin = ""
                    if (jsonObject.has("pin")) {
                        pin = jsonObject.optString("pin")
                    }
                    if (profileImagesJSON!!.length() > 0) {
                        image = profileImagesJSON!!.getJSONObject(i).optString("profileIcon") + "/public"
                    }
                    if (jsonObject.has("iconPath")) {
                        image = jsonObject.optString("iconPath")
                    }
                    // Example: with three profiles the tiles get positions 1, 2 and 3, and in
                    // "profile" mode the Add tile is appended with position 3 and profileId "0",
                    // giving four models.
                    val pos = i + 1
                    val manageProfilesModel = ManageProfilesModel(
                        pos.toString(),
                        jsonObject.optString("name"),
                        pos,
                        false,
                        image,
                        isDefaultProfile,
                        "" + jsonObjectProfileChild.names()?.get(i),
                        pin,
                        jsonObject.getBoolean("locked")
                    )
                    manageProfilesModels.add(manageProfilesModel)
                    // Fewer than five profiles: append the "Add" tile after the last one
                    if (jsonObjectProfileChild.length() < 5 && i == jsonObjectProfileChild.length() - 1 && fromPath=="profile"){
                        val manageProfilesModel2 = ManageProfilesModel(
                            pos.toString(),
                            "Add",
                            pos,
                            false,
                            "",
                            false,
                            "0",
                            "",
                                false
                        )
                        manageProfilesModels.add(manageProfilesModel2)
                    }
                }
        } else {
            // Without the icon list the grid cannot be built, so the screen closes instead.
            finish()
        }
    }

    /**
     * A locked profile always asks for its PIN first. The unlocked default profile just goes on,
     * either to a pending deep link or to HomeActivity with CLEAR_TOP. Any other unlocked profile
     * goes through server validation before it becomes the default.
     */
    override fun onItemClickProfile(item: ManageProfilesModel, position: Int) {
        if (item.profileId != sharedPreferences.getString("default_profile", "")) {
            if (manageProfilesModels[position].lock){
                openValidatePin(item.profileId,item.image)
                return
            }
        }

        if (item.profileId == sharedPreferences.getString("default_profile", "")){
            if (manageProfilesModels[position].lock){
                openValidatePin(item.profileId,item.image)
            }else{
                if (sharedPreferences.contains("fromDeeplink")) {
                    if (!sharedPreferences.getString("fromDeeplink", "").equals("", ignoreCase = false)) {
                        callToDeepLink()
                        return
                    }
                }
                intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }else{
            // Unlocked profiles are switched with a fixed pin
            callToPinValidationEx("1111",item.profileId,item.image)
        }
    }

    /**
     * Shows progress, runs the validation on the executor, then parses the reply and hides
     * progress on the main thread. Offline, only the network-refresh prompt is shown.
     */
    private fun callToPinValidationEx(comesPin:String,selectedProfile:String,selectedImage:String) {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
            showProgress(Constants.loading)
            executor.execute {
                // Call backgroung method
                val result = runBgValidation(comesPin,selectedProfile)
                handler.post {
                    // Execute UI thread
                    if (result != null) {
                        parseDataValidation(result,selectedProfile,selectedImage)
                    }
                    dismissProgress()
                }
            }
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
        }
    }

    /**
     * Dismisses the icon picker if open. A 200 clears the IsLoginWithPin flag and hands the parsed
     * body to callToResponse; any other status goes to the shared error handler.
     */
    private fun parseDataValidation(result: String,selectedProfile: String,selectedImage: String) {
        dialogChangeIcon?.dismiss()
        if (result != null) {
            // First three characters hold the status code, the body follows after a separator
            val statues = result.substring(0, 3)
            val subResult = result.substring(4, result.length)
            if (statues == "200") {
                val jsonObject = JSONObject(subResult)
                if (sharedPreferences.getBoolean("IsLoginWithPin",false)){
                    mEditorObj.putBoolean("IsLoginWithPin",false).commit()
                }
                callToResponse(jsonObject,selectedProfile,selectedImage)
            } else {
                callToErrorHandel(statues, subResult)
            }
        }
    }

    /**
     * Passes the status, body, stored token and ids to Constants.errorCase, which decides the
     * reaction.
     */
    private fun callToErrorHandel(status: String, subRes: String) {
        val accessToken = sharedPreferences.getString(
            Constants.accessToken,
            ""
        )
        val unique_id = sharedPreferences.getString("uniqueID", "")
        val id = sharedPreferences.getString("id", "Guest_User")
        Constants.errorCase(this@ManageProfileActivate, status, subRes, accessToken, unique_id, id)
    }

    /**
     * Builds the validation URL from the account id, profile id and entered PIN, and sends it with
     * an empty body and the account access token using method code 2.
     */
    private fun runBgValidation(comesPin:String,selectedProfile:String): String {
        val addParams = JSONObject()
        val serviceHandler = ServiceHandler()
        val accessTocken = sharedPreferences.getString(Constants.accessToken, "")
        return serviceHandler.callToServer(
            Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString(
                "id", "Guest_User"
            ) + Constants.profiles + selectedProfile + Constants.urlValidation+comesPin, 2, addParams, accessTocken
        )
    }


    /**
     * Records which tile is being edited before any dialog opens, because validation, save and
     * delete all read these fields later. A locked profile first asks for its PIN, and
     * callToResponse then reopens this editor with the entered digits.
     */
    override fun onItemClickProfileUpdate(item: ManageProfilesModel, position: Int) {
        isFrom = "update"
        selectedProfileId = item.profileId
        selectedPosition = position

        if (manageProfilesModels[position].lock){
            openValidatePin(item.profileId,item.image)
        }else {
            if (selectedProfileId != "0") {
                openDialogProfileAddUpdate(
                    item.name,
                    position,
                    item.image,
                    item.child,
                    item.pinNumber,
                    item.lock
                )
            } else {
                // The Add tile is saved through the add path, so the update mode and id are
                // cleared. The icon at the tile's index becomes the preset; with two profiles the
                // Add tile is index 2 and takes icon 2.
                isFrom = ""
                selectedProfileId = ""
                openDialogProfileAddUpdate(
                    "",
                    position,
                    profileImagesJSON!!.getJSONObject(position)
                        .optString("profileIcon") + "/public",
                    false,
                    "",
                        false
                )
            }
        }
    }

    /**
     * Builds the four-box PIN dialog. Focus moves forward on each digit and back on deletion. OK
     * sends the four digits to callToPinValidationEx only when all are filled.
     */
    private fun openValidatePin(selectedProfile:String,selectedImage:String) {
        val alertDialog = AlertDialog.Builder(this@ManageProfileActivate)
        pinValidationBinding = PinValidationBinding.inflate(LayoutInflater.from(alertDialog.context))
        val dialogView: View = pinValidationBinding.getRoot()
        alertDialog.setView(dialogView)
        // Changes the activity window, not the dialog's: immersive full screen plus FLAG_SECURE,
        // which keeps the window out of screenshots and non-secure displays.
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE
        )
        pinValidationBinding.cancelAction.setOnClickListener {
            dialogPinValid?.dismiss()
        }
        dialogPinValid?.setCanceledOnTouchOutside(false)
        pinValidationBinding.etOtp1.addTextChangedListener(GenericTextWatcher(pinValidationBinding.etOtp2, pinValidationBinding.etOtp1))
        pinValidationBinding.etOtp2.addTextChangedListener(GenericTextWatcher(pinValidationBinding.etOtp3, pinValidationBinding.etOtp1))
        pinValidationBinding.etOtp3.addTextChangedListener(GenericTextWatcher(pinValidationBinding.etOtp4, pinValidationBinding.etOtp2))
        // The last box has no next box, so its watcher passes itself and focus stays there after
        // the fourth digit.
        pinValidationBinding.etOtp4.addTextChangedListener(GenericTextWatcher(pinValidationBinding.etOtp4, pinValidationBinding.etOtp3))
        pinValidationBinding.etOtp1.setOnKeyListener(PinOnKeyListener(pinValidationBinding.etOtp1,pinValidationBinding.etOtp1))
        pinValidationBinding.etOtp2.setOnKeyListener(PinOnKeyListener(pinValidationBinding.etOtp2,pinValidationBinding.etOtp1))
        pinValidationBinding.etOtp3.setOnKeyListener(PinOnKeyListener(pinValidationBinding.etOtp3,pinValidationBinding.etOtp2))
        pinValidationBinding.etOtp4.setOnKeyListener(PinOnKeyListener(pinValidationBinding.etOtp4,pinValidationBinding.etOtp3))

        pinValidationBinding.okAction.setOnClickListener {
            // Each box holds at most one character in normal use, so four filled boxes give a
            // length of exactly 4.
            val enteredDataCall = pinValidationBinding.etOtp1.text.toString()+
                    pinValidationBinding.etOtp2.text.toString()+
                    pinValidationBinding.etOtp3.text.toString()+
                    pinValidationBinding.etOtp4.text.toString()
            if (enteredDataCall.length==4){
                dialogPinValid?.dismiss()
                if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)){
                    callToPinValidationEx(enteredDataCall,selectedProfile,selectedImage)
                }else{
                    CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
                }
            }else{
                ShowToast.toastMessage(this@ManageProfileActivate,"Please enter 4 digits pin number")
            }
        }
        dialogPinValid = alertDialog.create()
        dialogPinValid?.setCanceledOnTouchOutside(false)
        dialogPinValid?.show()
    }

    /**
     * Opens the add/edit sheet. selectedProfile carries the profile name and fromSwitch carries
     * the current PIN, which becomes etOtp's starting text for locked profiles. The handlers set
     * up here read the dialog views when the user acts, and save through callToAddProfileEX using
     * the isFrom mode already set.
     */
    private fun openDialogProfileAddUpdate(selectedProfile: String,position: Int,selectedIconUrlST:String,fromChild:Boolean,fromSwitch:String,isLock:Boolean) {
        val alertDialog = AlertDialog.Builder(this@ManageProfileActivate, R.style.CustomDialog2)
        addSubProfileBinding =
            ActivityAddSubProfileBinding.inflate(LayoutInflater.from(alertDialog.context))
        val dialogView: View = addSubProfileBinding.getRoot()

        addSubProfileBinding.etOtp1.addTextChangedListener(GenericTextWatcher(addSubProfileBinding.etOtp2, addSubProfileBinding.etOtp1))
        addSubProfileBinding.etOtp2.addTextChangedListener(GenericTextWatcher(addSubProfileBinding.etOtp3, addSubProfileBinding.etOtp1))
        addSubProfileBinding.etOtp3.addTextChangedListener(GenericTextWatcher(addSubProfileBinding.etOtp4, addSubProfileBinding.etOtp2))
        addSubProfileBinding.etOtp4.addTextChangedListener(GenericTextWatcher(addSubProfileBinding.etOtp4, addSubProfileBinding.etOtp3))

        addSubProfileBinding.etOtp1.setOnKeyListener(PinOnKeyListener(addSubProfileBinding.etOtp1,addSubProfileBinding.etOtp1))
        addSubProfileBinding.etOtp2.setOnKeyListener(PinOnKeyListener(addSubProfileBinding.etOtp2,addSubProfileBinding.etOtp1))
        addSubProfileBinding.etOtp3.setOnKeyListener(PinOnKeyListener(addSubProfileBinding.etOtp3,addSubProfileBinding.etOtp2))
        addSubProfileBinding.etOtp4.setOnKeyListener(PinOnKeyListener(addSubProfileBinding.etOtp4,addSubProfileBinding.etOtp3))

        // Rebuilds the icon picker models from the shared list. The loop leaves selectedIconUrl on
        // the last icon, so with three icons and no URL passed in, the third icon is preselected.
        iconChangeProfilesModels = mutableListOf()
        var icon = ""
        for (i in 0 until profileImagesJSON!!.length()) {
            icon = profileImagesJSON!!.getJSONObject(i).optString("profileIcon") + "/public"
            val iconModel = IconChangeProfilesModel(i, icon)
            iconChangeProfilesModels.add(iconModel)
            selectedIconUrl = icon
        }
        if (selectedIconUrlST!=""){
            selectedIconUrl  =selectedIconUrlST
        }
        // Delete is offered only for an existing profile that is not at grid position 0; the
        // preview image is loaded the same way in both branches.
        if (position!=0&&selectedProfile!="") {
            addSubProfileBinding.textViewDeleteProifle.visibility = View.VISIBLE
            Glide.with(this)
                .load(selectedIconUrl)
                .circleCrop()
                .into(addSubProfileBinding.profileIcon)
        }else{
            addSubProfileBinding.textViewDeleteProifle.visibility = View.GONE
            Glide.with(this)
                .load(selectedIconUrl)
                .circleCrop()
                .into(addSubProfileBinding.profileIcon)
        }
        // A child profile keeps its child flag: the box is shown checked and cannot be changed.
        addSubProfileBinding.checkboxIsChaild.isChecked = fromChild
        if (fromChild){
            addSubProfileBinding.checkboxIsChaild.isEnabled = false
        }

        // For a locked profile etOtp is pre-filled with the current PIN, so saving without
        // touching the PIN resends it.
        if (isLock){
            addSubProfileBinding.switchPin.isChecked = true
            addSubProfileBinding.pinText.visibility =View.GONE
            addSubProfileBinding.tvChangePin.visibility =View.VISIBLE
            addSubProfileBinding.etOtp.setText(fromSwitch)
        }else{
            addSubProfileBinding.pinText.visibility =View.VISIBLE
            addSubProfileBinding.tvChangePin.visibility =View.GONE
        }
        if (isFrom == "update"&&fromChild) {
            Log.e("selete", selectedProfile)
            addSubProfileBinding.profileName.setText(selectedProfile)
            binding.manageProfileTitel.setText("Edit Profile")
            addSubProfileBinding.checkboxIsChaild.isEnabled = false
        }else if (isFrom == "update"&&!fromChild) {
            addSubProfileBinding.profileName.setText(selectedProfile)
            addSubProfileBinding.checkboxIsChaild.visibility = View.GONE

        }else if (isFrom == "update"&&position==0) {//edit without child flag
            addSubProfileBinding.profileName.setText(selectedProfile)
            addSubProfileBinding.checkboxIsChaild.isChecked = false
        }
        // Toggles the PIN entry row. Opening it clears etOtp, so the four boxes supply the new PIN
        // on save. Closing it puts the old PIN back.
        addSubProfileBinding.tvChangePin.setOnClickListener {
            if (addSubProfileBinding.otpLl.visibility ==View.VISIBLE){
                    addSubProfileBinding.otpLl.visibility =View.GONE
                    addSubProfileBinding.tvChangePin.text = "Update"
                    addSubProfileBinding.etOtp.setText(fromSwitch)
                    addSubProfileBinding.etOtp1.requestFocus()
                    addSubProfileBinding.etOtp1.isFocusable = true
            }else{
                addSubProfileBinding.etOtp.setText("")
                addSubProfileBinding.tvChangePin.text = "Close"
                addSubProfileBinding.otpLl.visibility =View.VISIBLE
            }
        }


        // Turning the switch off restores the old PIN and hides the row. Example: a locked profile
        // with PIN 4321 switched off saves with etOtp "4321", so it takes the "yes" path and
        // runBgAddProfile adds drop_lock.
        addSubProfileBinding.switchPin.setOnCheckedChangeListener { _, isChec ->
             if (isChec&&!isLock){ //adding a PIN to an unlocked profile
                 addSubProfileBinding.otpLl.visibility =View.VISIBLE
                 addSubProfileBinding.etOtp.setText("")
                 addSubProfileBinding.switchPin.isChecked = true
                 addSubProfileBinding.etOtp1.requestFocus()
                 addSubProfileBinding.etOtp1.isFocusable = true
            }else if (isChec&&isLock){ //updating the PIN of a locked profile
                 addSubProfileBinding.tvChangePin.text = "Update"
                 addSubProfileBinding.etOtp.setText(fromSwitch)
                 addSubProfileBinding.switchPin.isChecked = true
                 addSubProfileBinding.etOtp1.requestFocus()
                 addSubProfileBinding.etOtp1.isFocusable = true
             }else{
                   addSubProfileBinding.switchPin.isChecked = false
                   addSubProfileBinding.etOtp.setText(fromSwitch)
                   addSubProfileBinding.otpLl.visibility =View.GONE
                   addSubProfileBinding.tvChangePin.text = ""
            }
        }

        // Checks in order: name length 3 to 7 counted untrimmed, network, a unique name, then PIN
        // state. The button is disabled after sending and stays so until this dialog is rebuilt.
        addSubProfileBinding.textViewAddProifle.setOnClickListener {

            if (addSubProfileBinding.profileName.text.length >= 3 && addSubProfileBinding.profileName.text.length <= 7) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
                        var isNameTaken = false
                        for (i in manageProfilesModels.indices) {
                            // Case- and space-insensitive match that skips the Add tile and the
                            // profile being edited. Renaming "Kids" to "kids " therefore passes,
                            // while reusing another profile's name fails.
                            if (manageProfilesModels[i].profileId != "0" && selectedProfileId != manageProfilesModels[i].profileId && addSubProfileBinding.profileName.text.toString().uppercase().trim() == manageProfilesModels[i].name.uppercase().trim()) {
                                isNameTaken = true
                                break
                            }
                        }
                        if (!isNameTaken && addSubProfileBinding.profileName.text.toString().trim()!="") {
                            // Empty etOtp means no stored PIN is in play, so whatever the four
                            // boxes hold is used; three filled boxes give a length of 3 and fall
                            // through to the checks below.
                            if (addSubProfileBinding.etOtp.text.toString()==""){
                                val enteredDataCall = addSubProfileBinding.etOtp1.text.toString()+
                                        addSubProfileBinding.etOtp2.text.toString()+
                                        addSubProfileBinding.etOtp3.text.toString()+
                                        addSubProfileBinding.etOtp4.text.toString()
                                addSubProfileBinding.etOtp.setText(enteredDataCall)
                            }
                            if (addSubProfileBinding.etOtp.length()==4){
                                callToAddProfileEX("yes")
                                addSubProfileBinding.textViewAddProifle.isEnabled = false
                            }else if (addSubProfileBinding.tvChangePin.visibility ==View.VISIBLE || addSubProfileBinding.switchPin.isChecked){
                                ShowToast.toastMessage(this@ManageProfileActivate,"Place enter 4 digits PIN or Disable profile PIN!")
                            }else{
                                callToAddProfileEX("")
                                addSubProfileBinding.textViewAddProifle.isEnabled = false
                            }
                        }else{
                            if (addSubProfileBinding.profileName.text.toString().trim()=="") {
                                ShowToast.toastMessage(this@ManageProfileActivate,"Without Profile Name you cannot Add/Update Profile")
                            }else {
                                ShowToast.toastMessage(
                                    this@ManageProfileActivate,
                                    addSubProfileBinding.profileName.text.toString() + " this profile name already exists"
                                )
                            }
                        }
                }else{
                    CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
                }
            }else{
                ShowToast.toastMessage(this@ManageProfileActivate,"Please enter name should be minimum 3 to 7 characters")
            }
        }

        addSubProfileBinding.textViewDeleteProifle.setOnClickListener {
            openDeleteDialogs()
        }

        addSubProfileBinding.tvChangeIcon.setOnClickListener {
            openDialogChangeIcon()
        }

        // Cancelling resets the mode but keeps selectedProfileId; the next edit click overwrites
        // it.
        addSubProfileBinding.cancel.setOnClickListener {
            dialog?.dismiss()
            isFrom = ""
        }
        alertDialog.setView(dialogView)
        dialog = alertDialog.create()
        dialog?.show()
    }

    /**
     * Same async pattern as validation, used for add, update and delete. isYes is "yes" only when
     * a four-digit PIN should be sent.
     */
    private fun callToAddProfileEX(isYes:String) {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
            showProgress(Constants.loading)
            executor.execute {
                // Call backgroung method
                val result = runBgAddProfile(isYes)
                handler.post {
                    // Execute UI thread
                    if (result != null) {
                        parseDataAddProfile(result)
                    }
                    dismissProgress()
                }
            }
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
        }
    }



    /**
     * Closes the editor. On 200 or 201 it fixes the stored default profile: after delete,
     * first_default_profile becomes the default and the icon entry is cleared; after update, the
     * edited profile becomes the default with the chosen icon. It then leaves edit mode and
     * reloads the account, which ends in callToItems("profile").
     */
    private fun parseDataAddProfile(result: String) {
        dialog?.dismiss()
        val statues = result.substring(0, 3)
        val subResult = result.substring(4, result.length)
        if (statues == "200"||statues == "201") {
            if (isFrom.equals("delete", true)) {
                mEditorObj.putString("default_profile",sharedPreferences.getString("first_default_profile","")).commit()
                mEditorObj.putString(Constants.selectedProfilePosition,"").commit()
            }else if (isFrom.equals("update", true)){
                mEditorObj.putString("default_profile",selectedProfileId).commit()
                mEditorObj.putString(Constants.selectedProfilePosition,selectedIconUrl).commit()
            }
            binding.manageProfiles.setText("Edit")
            isItFromEdit = "profile";
            isFrom=""
            binding.manageProfileTitel.setText("Profile")
            loginApiCall2(
                sharedPreferences.getString(
                    "id",
                    "Guest_User"
                ).toString()
            )
        } else {
            callToErrorHandel(statues, subResult)
        }
    }

    /**
     * Builds the body from the editor's name and selectedIconUrl. PIN fields are added only for
     * "yes" and when etOtp is not "xxxx". isFrom picks the call: delete uses method code 6 on the
     * profile URL, update uses code 5 on the same URL, and anything else uses code 2 on the
     * account's /profiles path.
     */
    private fun runBgAddProfile(isYes: String): String {
        val addParams = JSONObject()
            addParams.put("name", addSubProfileBinding.profileName.text.toString())
            addParams.put("iconPath", selectedIconUrl)
            if (isYes=="yes"){
                if (addSubProfileBinding.etOtp.text.toString()!="xxxx"){
                    if (!addSubProfileBinding.switchPin.isChecked){//manual pin change disable profile lock
                        addParams.put("drop_lock", true)
                    }
                    addParams.put("pin", addSubProfileBinding.etOtp.text.toString())
                }
            }

        val serviceHandler = ServiceHandler()
        val accessTocken = sharedPreferences.getString(Constants.accessToken, "")
        val stResult: String
        // Delete still sends the name and icon from the editor in its body, because the body is
        // built before the branch.
        if (isFrom.equals("delete", true)) {
            stResult = serviceHandler.callToServer(
                Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString(
                    "id", ""
                ) + Constants.profiles + selectedProfileId, 6, addParams, accessTocken
            )
            return stResult
        }else if (isFrom.equals("update", true)) {
            stResult = serviceHandler.callToServer(
                Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString(
                    "id", ""
                ) + Constants.profiles + selectedProfileId, 5, addParams, accessTocken
            )
            return stResult
        }else {
            stResult = serviceHandler.callToServer(
                Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString(
                    "id", ""
                ) + "/profiles", 2, addParams, accessTocken
            )
        }
        return stResult
    }

    /**
     * After confirmation, sets delete mode and reuses the save request with no PIN fields;
     * selectedProfileId still holds the profile the editor was opened for.
     */
    private fun openDeleteDialogs() {
        val alertDialog = AlertDialog.Builder(this@ManageProfileActivate)
        alertDialog.setMessage("Are you sure you want to Delete Profile?")
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton(
            "Yes"
        ) { dialog, which ->
            dialog.dismiss()
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
                isFrom = "delete"
                callToAddProfileEX("")
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
            }
        }
        alertDialog.setNegativeButton(
            "No"
        ) { dialog, which -> dialog.cancel() }
        alertDialog.create().show()
    }

    /**
     * Shows the icon models built by the last openDialogProfileAddUpdate, so it only has icons
     * after the editor has opened; a pick returns through onItemClickIcon.
     */
    private fun openDialogChangeIcon() {
        val alertDialog = AlertDialog.Builder(this@ManageProfileActivate, R.style.CustomDialog2)
        changeIconsBinding =
            ChangeIconsListBinding.inflate(LayoutInflater.from(alertDialog.context))
        val dialogView: View = changeIconsBinding.getRoot()

        val gridLayoutManager = GridLayoutManager(this@ManageProfileActivate, 2)
        changeIconsBinding.rvChangeIcon.layoutManager = gridLayoutManager
        iconChangeProfilesAdapter = IconChangeProfilesAdapter(
            this@ManageProfileActivate,
            iconChangeProfilesModels,
            this@ManageProfileActivate
        )
        changeIconsBinding.rvChangeIcon.adapter = iconChangeProfilesAdapter
        alertDialog.setView(dialogView)
        dialogChangeIcon = alertDialog.create()
        dialogChangeIcon?.show()
    }

    /**
     * Runs after a successful validation. In update mode with a real profile it reopens the editor
     * with the validated digits as the current PIN. In update mode for id "0" it opens a blank add
     * form. Otherwise it makes the profile the default, saving its token if the reply has one and
     * its icon, then follows a pending deep link or opens HomeActivity.
     */
    private fun callToResponse(jsonObject:JSONObject,selectedProfile:String,selectedImage:String) {

        if (isFrom == "update"&&selectedProfileId!="0") {
            // These are the digits typed in the PIN dialog that led here; the validated PIN is
            // what the editor later resends.
            val enteredDataCall = pinValidationBinding.etOtp1.text.toString()+
                    pinValidationBinding.etOtp2.text.toString()+
                    pinValidationBinding.etOtp3.text.toString()+
                    pinValidationBinding.etOtp4.text.toString()
            openDialogProfileAddUpdate(
                manageProfilesModels[selectedPosition].name,
                selectedPosition,
                manageProfilesModels[selectedPosition].image,
                manageProfilesModels[selectedPosition].child,
                enteredDataCall,
                    manageProfilesModels[selectedPosition].lock
            )
        } else if (isFrom == "update"&&selectedProfileId=="0"){
            isFrom = ""
            selectedProfileId = ""
            openDialogProfileAddUpdate(
                "",
                selectedPosition,
                "",
                false,
                "",
                    false
            )
        }else{
            if (jsonObject.has(Constants.accessToken)) {
                mEditorObj.putString(
                    "profile_access_token",
                    jsonObject.optString(Constants.accessToken)
                ).commit()
            }
            mEditorObj.putString("default_profile",selectedProfile).commit()
            mEditorObj.putString(Constants.selectedProfilePosition,selectedImage).commit()
            if (sharedPreferences.contains("fromDeeplink")) {
                if (!sharedPreferences.getString("fromDeeplink", "").equals("", ignoreCase = false)) {
                    callToDeepLink()
                    return
                }
            }
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
            finish()
        }
    }

    /**
     * Both deep-link keys are blanked before navigating, so a link is followed once. Movie and TV
     * types open their detail screens with the stored id, subscription opens the plan screen
     * without one, and any other value opens HomeActivity. The result replaces this activity's own
     * intent before starting.
     */
    private fun callToDeepLink() {
        val fromDeepLink = sharedPreferences.getString("fromDeeplink", "")
        val fromDeeplinkId = sharedPreferences.getString("fromId", "")
        mEditorObj.putString("fromDeeplink", "").commit()
        mEditorObj.putString("fromId", "").commit()
        when (fromDeepLink) {
            Constants.movies -> {
                intent = Intent(this@ManageProfileActivate, MovieDetailsActivity::class.java)
                intent.putExtra(Constants.urlId, fromDeeplinkId)
            }
            Constants.movie -> {
                intent = Intent(this@ManageProfileActivate, MovieDetailsActivity::class.java)
                intent.putExtra(Constants.urlId, fromDeeplinkId)
            }
            Constants.tvShows -> {
                intent =
                    Intent(this@ManageProfileActivate, TVSeriesDetailsActivity::class.java)
                intent.putExtra(Constants.urlId, fromDeeplinkId)
            }
            Constants.series -> {
                intent =
                    Intent(this@ManageProfileActivate, TVSeriesDetailsActivity::class.java)
                intent.putExtra(Constants.urlId, fromDeeplinkId)
            }
            Constants.subscription -> {
                intent = Intent(
                    this@ManageProfileActivate,
                    SubcriptionPlanActivity::class.java
                )
            }
            else -> intent = Intent(this@ManageProfileActivate, HomeActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    @SuppressLint("CommitPrefEdits")
    private fun loginApiCall2(profileSelectedId: String) {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
            showProgress(Constants.loading)
            executor.execute {
                try {
                    // Call backgroung method
                    val result = runBgLoginApiCall(profileSelectedId)
                    handler.post {
                        // Execute UI thread
                        if (result != null) {
                            parseData2(result)
                        }
                        dismissProgress()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("eee", "" + e)
                }
            }
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
        }
    }

    /**
     * First step of loading. It needs no token, stores the icon array from a 200 reply, then loads
     * the account; a non-200 reply goes to the shared error handler.
     */
    private fun ProfileApi() {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this@ManageProfileActivate)) {
            executor.execute {
                try {
                    // Call backgroung method
                    val result = runBgProfileAPi("")
                    handler.post {
                        // Execute UI thread
                        if (result != null) {
                            // Same status-prefix split as the other parsers: three status
                            // characters, one separator, then the body.
                            val statues = result!!.substring(0, 3)
                            val subResult = result!!.substring(4, result!!.length)
                            if (statues == "200") {
                                val jsonObject =
                                    JSONObject(subResult)
                                // Available profile icons
                                profileImagesJSON = jsonObject.getJSONArray("profiles")
                                loginApiCall2(
                                    sharedPreferences.getString(
                                        "id",
                                        "Guest_User"
                                    ).toString()
                                )
                            } else {
                                callToErrorHandel(statues, subResult)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("eee", "" + e)
                }
            }
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this@ManageProfileActivate)
        }
    }

    /**
     * Public icon list: a fixed path, empty body, method code 1 and no access token; arg0 is not
     * used.
     */
    private fun runBgProfileAPi(arg0: Any?): String {
        val serviceHandler = ServiceHandler()
        val addParams = JSONObject()
        return serviceHandler.callToServer(Constants.baseUrl + "/profiles", 1, addParams, "")
    }

    /**
     * arg0 is the account id appended to the login path; it is sent with the stored account token.
     */
    private fun runBgLoginApiCall(arg0: Any?): String {
        val serviceHandler = ServiceHandler()
        val addParams = JSONObject()
        val accessTocken = sharedPreferences.getString(Constants.accessToken, "")
        return serviceHandler.callToServer(Constants.baseUrl+Constants.urlLogin2+arg0, 1, addParams, accessTocken)
    }

    @SuppressLint("CommitPrefEdits")
    private fun parseData2(result: String?) {
        if (result != null) {
        val statues = result.substring(0, 3)
        val subResult = result.substring(4, result.length)
        dialog?.dismiss()
        if (statues == "200") {
            try {
                val jsonObject = JSONObject(subResult)
                // ProfilesList is written before the default profile is looked up. If the stored
                // default key, or "me" when none is stored, is not in the reply, getJSONObject
                // throws: the new list is already cached, but callToItems does not run.
                val profilesObject = jsonObject.getJSONObject("profiles")
                mEditorObj.putString("ProfilesList", profilesObject.toString()).commit()
                val selectedPro = profilesObject.getJSONObject(sharedPreferences.getString("default_profile", "me").toString())
                if (jsonObject.has("name")) {
                    mEditorObj.putString("name", jsonObject.optString("name")).commit()
                }
                if (jsonObject.has(Constants.email)) {
                    mEditorObj.putString(Constants.email, jsonObject.optString(Constants.email)).commit()
                }
                if (jsonObject.has(Constants.mobile)) {
                    mEditorObj.putString(
                        Constants.mobile,
                        jsonObject.optString(Constants.mobile)
                    ).commit()
                }
                if (jsonObject.has(Constants.gender)) {
                    mEditorObj.putString(
                        Constants.gender,
                        jsonObject.optString(Constants.gender)
                    ).commit()
                }
                if (jsonObject.has(Constants.allInterests)) {
                    val allInterests = jsonObject.getJSONArray(Constants.allInterests);
                    mEditorObj.putString(Constants.allInterests, allInterests.toString()).commit()
                }
                if (jsonObject.has(Constants.interests)) {
                    val interests = jsonObject.getJSONArray(Constants.interests);
                    mEditorObj.putString(
                        Constants.interests,
                        interests.toString()
                    ).commit()
                }
                if (jsonObject.has("dob")) {
                    mEditorObj.putString("dob", jsonObject.optString("dob")).commit()
                }
                //for subscripiton
                if (jsonObject.has(Constants.activeSubscription)) {
                    mEditorObj.putBoolean(Constants.activeSubscription, jsonObject.getBoolean(
                        Constants.activeSubscription
                    )).commit()
                    mEditorObj.putBoolean(
                        "enableSubscription",
                        true
                    ).commit()
                } else {
                    mEditorObj.putBoolean("enableSubscription", false)
                        .commit()
                    mEditorObj.putBoolean(Constants.activeSubscription, false)
                        .commit()
                }
                // IsRenewal depends on the selected profile's own subscriptions, not on the
                // account-level array below.
                if (selectedPro.has("subscriptions") && selectedPro.getJSONArray("subscriptions").length() > 0) {
                    mEditorObj.putString("IsRenewal", "renewal").commit()
                } else {
                    mEditorObj.putString("IsRenewal", "subscription").commit()
                }
                // Account arrays follow one rule: non-empty ones are stored as JSON text, empty
                // ones as "", and absent keys leave the old cached value.
                if (jsonObject.has("subscriptions")) {
                    val subscriptionJsonArray = jsonObject.getJSONArray("subscriptions")
                    if (subscriptionJsonArray.length() > 0) {
                        mEditorObj.putString(
                            Constants.subscriptionJsonArray,
                            subscriptionJsonArray.toString()
                        ).commit()
                    } else {
                        mEditorObj.putString(Constants.subscriptionJsonArray, "").commit()
                    }
                }

                if (jsonObject.has("bundle_ids")) {
                    val subscriptionJsonArray = jsonObject.getJSONArray("bundle_ids")
                    if (subscriptionJsonArray.length() > 0) {
                        mEditorObj.putString(
                            "bundleIdsJsonArray",
                            subscriptionJsonArray.toString()
                        ).commit()
                    } else {
                        mEditorObj.putString("bundleIdsJsonArray", "").commit()
                    }
                }
                if (jsonObject.has(Constants.tickets)) {
                    val subscriptionJsonArray = jsonObject.getJSONArray(Constants.tickets)
                    if (subscriptionJsonArray.length() > 0) {
                        mEditorObj.putString(
                            Constants.ticketsJsonArray,
                            subscriptionJsonArray.toString()
                        ).commit()
                    } else {
                        mEditorObj.putString(Constants.ticketsJsonArray, "").commit()
                    }
                }
                callToItems("profile")
            } catch (e: JSONException) {
                Log.e(Constants.stCatch, e.toString())
            }
        } else {
            callToErrorHandel(statues, subResult)
        }
        } else {
            ShowToast.toastMessage(
                this@ManageProfileActivate,
                "You have low internet connection! Try again with high internet connection"
            )
        }
    }

    /**
     * The picked icon becomes the editor preview and the iconPath sent on the next save; a null
     * item only closes the picker.
     */
    override fun onItemClickIcon(item: IconChangeProfilesModel?, position: Int) {
        if (item != null) {
            Glide.with(this)
                .load(item.imagelink)
                .circleCrop()
                .into(addSubProfileBinding.profileIcon)
            selectedIconUrl = item.imagelink
        }
        dialogChangeIcon?.dismiss()
    }

    /**
     * Drives focus across the PIN boxes. Typing one character moves to etNext, and clearing a box
     * moves to etPrev. Example: typing 5 into box 2 moves focus to box 3.
     */
    class GenericTextWatcher(etNext:EditText,etPrev:EditText): TextWatcher {
        private val etPrev:EditText = etPrev
        private val etNext:EditText = etNext

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val text:String = editable.toString();
            // Lengths other than 0 and 1 leave focus where it is.
            when(text.length){
                1->etNext.requestFocus()
                0->etPrev.requestFocus()
            }
        }
    }

    /**
     * Handles delete on a PIN box by clearing the box and the one before it, then focusing the
     * previous box. Example: with 1, 2 and 3 filled and focus in box 3, one delete clears boxes 3
     * and 2 and focuses box 2. The first box passes itself as previous.
     */
    class PinOnKeyListener(etCurr:EditText,etPrev:EditText):View.OnKeyListener {
        private val etPrev:EditText = etPrev
        private val etCurr:EditText = etCurr

        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN)
            {
                etCurr.setText("")
                etPrev.setText("")
                etPrev.requestFocus()
            }
            // Returning false lets the key event keep its normal handling after these changes.
            return false
        }
    }
}
