/*
 * Shows AlertDialogs tied to a lifecycle owner and tracks one dialog at a time. Every public entry
 * ends in the private show(AlertDialog). It dismisses the previous dialog, stores the new one and
 * displays it once the owner is started. On destroy, the stored dialog is dismissed and cleared.
 */
package com.kakao.playball.ui

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import androidx.lifecycle.lifecycleScope

class DialogHelper(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * Holds the dialog last passed to show. Each new show replaces it and destroy clears it, so a
     * finished owner does not keep it.
     */
    private var dialog: AlertDialog? = null

    init {
        // The ON_DESTROY callback below fires only because of this registration, made once per
        // helper instance.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog?.dismiss()
        dialog = null
    }

    private fun showAlertDialog(
        context: Context,
        builder: AlertDialog.Builder.() -> AlertDialog.Builder,
        positive: Pair<String, () -> Unit>? = null,
        negative: Pair<String, () -> Unit>? = null,
        neutral: Pair<String, () -> Unit>? = null,
        listener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                // One shared listener routes clicks by button id, so each button runs only its own
                // pair's action. A button whose pair is null is never added, so its branch never
                // runs.
                DialogInterface.BUTTON_POSITIVE -> positive?.second?.invoke()
                DialogInterface.BUTTON_NEGATIVE -> negative?.second?.invoke()
                DialogInterface.BUTTON_NEUTRAL -> neutral?.second?.invoke()
            }
        }
    ) {
        // The caller's lambda runs first, so a button set below replaces any button the lambda put
        // in the same slot.
        val builderEx = AlertDialog.Builder(context).builder()
        builderEx.run {
            positive?.let { setPositiveButton(it.first, listener) }
            negative?.let { setNegativeButton(it.first, listener) }
            neutral?.let { setNeutralButton(it.first, listener) }
        }
        show(builderEx.create())
    }

    fun show(context: Context, builder: AlertDialog.Builder.() -> AlertDialog.Builder) {
        // Adds no buttons, so the dialog has only what the lambda sets.
        show(AlertDialog.Builder(context).builder().create())
    }

    fun showWithResources(
        context: Context,
        builder: AlertDialog.Builder.() -> AlertDialog.Builder,
        positive: Pair<Int, () -> Unit>? = null,
        negative: Pair<Int, () -> Unit>? = null,
        neutral: Pair<Int, () -> Unit>? = null
    ) {
        // For example, R.string.ok paired with an action becomes that string's resolved text with
        // the same action. A null pair stays null and its button is left out.
        val positiveButton = positive?.let { (resId, listener) ->
            context.getString(resId) to listener
        }
        val negativeButton = negative?.let { (resId, listener) ->
            context.getString(resId) to listener
        }
        val neutralButton = neutral?.let { (resId, listener) ->
            context.getString(resId) to listener
        }
        showAlertDialog(context, builder, positiveButton, negativeButton, neutralButton)
    }

    /**
     * Like showWithResources, for buttons whose action may be null: such a button only closes the
     * dialog.
     */
    fun alert(
        context: Context,
        builder: AlertDialog.Builder.() -> AlertDialog.Builder,
        positive: Pair<Int, (() -> Unit)?>? = null,
        negative: Pair<Int, (() -> Unit)?>? = null
    ) {
        // A null action is swapped for an empty lambda because showWithResources needs a non-null
        // one. There is no neutral button on this path.
        showWithResources(context, builder,
            positive?.let { (resId, action) -> resId to (action ?: {}) },
            negative?.let { (resId, action) -> resId to (action ?: {}) })
    }

    private fun show(newDialog: AlertDialog) {
        // Dismissing first keeps an older dialog from staying on screen under the new one.
        dialog?.dismiss()
        dialog = newDialog
        // launchWhenStarted holds the show until the owner is at least STARTED, so a dialog
        // requested while the owner is stopped appears when it starts again.
        lifecycleOwner.lifecycleScope.launchWhenStarted { newDialog.show() }
    }
}
