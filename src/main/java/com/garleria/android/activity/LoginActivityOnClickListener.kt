/*
 * Forwards a click on the view it is attached to into LoginActivity.onLoginClick. It passes the
 * six input fields, the activity, the text view and the layout captured at construction, plus the
 * clicked view.
 */
package com.garleria.android.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

class LoginActivityOnClickListener(
    val editText: EditText,
    val editText1: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val editText5: EditText,
    val loginActivity: LoginActivity,
    val textView: TextView,
    val linearLayout: android.view.View
) :
    View.OnClickListener{
    override fun onClick(view: View) {
        LoginActivity.onLoginClick(
            editText,
            editText1,
            editText2,
            editText3,
            editText4,
            editText5,
            loginActivity,
            textView,
            linearLayout,
            view
        )
    }

}
