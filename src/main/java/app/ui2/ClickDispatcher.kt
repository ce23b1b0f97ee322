/*
 * Routes each click to one handler chosen by the integer kind, and casts target to the type that
 * kind expects. Kinds 0 to 2 work through the player held by a settings control view: they apply
 * new parameters, or choose which adapter to show. Kind 8 starts a consent info request from the
 * splash screen, and kind 15 logs an event and then shows a permission dialog. Kind 20 switches
 * the bottom tab, and most of the other kinds go back from, or finish, their screen. A target of
 * the wrong type throws ClassCastException at its cast.
 */
package app.ui2

import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import app.core.CleanerApp

import cleaner.photo.battery.filemanager.easy.R

import com.google.android.gms.internal.ads.hu0
import com.google.android.material.progressindicator.CircularProgressIndicator

import app.activity.BatteryActivity
import app.activity.DeviceInfoActivity
import activity.SplashActivity
import app.ui.UiAction
import app.activity.PermissionRequester
import app.activity.RamBoostActivity
import app.activity.ResultGuideActivity
import app.activity.ScanResultActivity
import app.activity.SpeakerCleanActivity
import app.activity.WebActivity

import cache.CacheCleanFragment

import analytics.EventLogger

import tasks.DelayedViewAction

import ui.views.m1_2

import app.compression.PhotoCompressPreviewActivity
import app.compression.VideoCompressPreviewActivity

import navigation.BottomTabBar

import activities.ResultActivity

import app.speedtest2.NetworkSpeedActivity

import app.click.ConsentFailureHandler
import app.click.ConsentRequest
import app.scan2.SelectionController
import tabs.TabInfo
import dialogs.BottomExitDialog
import dialogs.PermissionDialog

import app.ui2.i_2
import app.ui2.o_2

/**
 * kind is fixed when the listener is built and selects the branch on every click. Any value not
 * matched from 0 to 21, negative ones included, falls to the else branch, which expects a
 * NetworkSpeedActivity.
 */
class ClickDispatcher(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Acts only when a player is present and b(29) returns true on it; otherwise the click
            // does nothing. New parameters are built from the player's current D() with a(1) and
            // g(1) on the builder. They are applied with P, row 1's subtext is set to the
            // auto-selection label, and the window k is dismissed.
            0 -> {
                val controlView = (target as i_2).g
                val player = controlView.O0
                if (player != null
                    && (player as a2.k_2).b(29)
                ) {
                    val parameters = (controlView.O0 as h2.d0_2).D()
                    val currentPlayer = controlView.O0
                    val builder = p2.h_2(parameters)
                    builder.a(1)
                    builder.g(1)
                    val newParameters = p2.i_2(builder)
                    (currentPlayer as h2.d0_2).P(newParameters)
                    val text = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.setText2(1, text)
                    controlView.k.dismiss()
                }
                return
            }

            1 -> {
                val holder = target as o_2
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is not
                // bound, and that value reaches the else branch, which only dismisses the window.
                val position = holder.bindingAdapterPosition
                val controlView = holder.x
                val anchor = controlView.j0
                // rows 0 and 1 open their sub-menus, any other row closes the window
                val adapter = when (position) {
                    0 -> {
                        // A null j0 throws NullPointerException here, before any adapter is chosen
                        // or the window is dismissed.
                        anchor!!
                        controlView.g
                    }
                    1 -> {
                        anchor!!
                        controlView.i
                    }
                    else -> {
                        controlView.k.dismiss()
                        return
                    }
                }
                controlView.e(adapter, anchor)
                return
            }

            // Uses the same guard as kind 0, but sets a(3) and u = -3 on the builder. No subtext
            // is changed; the window is only dismissed after P applies the parameters.
            2 -> {
                (target as i_2).apply {
                    val controlView = g
                    val player = controlView.O0
                    if (player != null
                        && (player as a2.k_2).b(29)
                    ) {
                        val parameters = (controlView.O0 as h2.d0_2).D()
                        val currentPlayer = controlView.O0
                        val builder = p2.h_2(parameters)
                        builder.a(3)
                        builder.u = -3
                        val newParameters = p2.i_2(builder)
                        (currentPlayer as h2.d0_2).P(newParameters)
                        controlView.k.dismiss()
                    }
                }
                return
            }

            3 -> {
                val picker = target as com.google.android.material.datepicker.l_2
                picker.b0()
                throw NullPointerException()
            }

            // When i is null the click does nothing; otherwise the text of i is cleared first and
            // q runs after it.
            4 -> {
                (target as ja.d_2).apply {
                    this.i?.let {
                        it.getText()?.clear()
                        q()
                    }
                }
                return
            }

            5 -> {
                (target as ja.k_2).u()
                return
            }

            // Toggles masking on f: a PasswordTransformationMethod is removed, and any other
            // transformation, null included, is replaced by one. The selection end is read before
            // the change and put back afterwards only when it is 0 or more.
            6 -> {
                (target as ja.u_2).apply {
                    this.f?.let {
                        val selectionEnd = this.f!!.getSelectionEnd()
                        if (this.f != null && this.f!!.getTransformationMethod() is PasswordTransformationMethod) {
                            this.f!!.setTransformationMethod(null)
                        } else {
                            this.f!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                        }
                        if (selectionEnd >= 0) {
                            this.f!!.setSelection(selectionEnd)
                        }
                        q()
                    }
                }
                return
            }

            7 -> {
                (target as SpeakerCleanActivity).onBackPressed()
                return
            }

            // Shows the progress indicator, hides binding.d and requests a consent info update.
            // The debug flag is true when hu0.W0() returns true or g9.a0_2.n(context) is in
            // testDeviceHashedIds. That list is created empty, so the flag equals hu0.W0().
            8 -> {
                (target as SplashActivity).apply {
                    (binding.c as CircularProgressIndicator).visibility = View.VISIBLE
                    binding.d.visibility = View.GONE
                    val callback = UiAction(4, this)
                    val appContext = CleanerApp.appContext
                    consentInformation = (g9.c_2.c(appContext!!).l as g9.t0_2).a() as g9.x0_2
                    val testDeviceHashedIds = ArrayList<String>()
                    val context = applicationContext
                    val isTestDevice = hu0.W0() || testDeviceHashedIds.contains(g9.a0_2.n(context))
                    val debugSettings = z0.j_2(0)
                    debugSettings.b = isTestDevice
                    debugSettings.a = 0
                    val requestParameters = pa.b_2()
                    requestParameters.a = false
                    requestParameters.b = null
                    requestParameters.c = debugSettings
                    val information = consentInformation as g9.x0_2
                    val successListener = ConsentRequest(this, callback)
                    val failureListener = ConsentFailureHandler(callback)

                    // requests the consent info update on the consent library's executor
                    synchronized(information.c) {
                        // d is written while holding the monitor of information.c, so any code
                        // that synchronizes on that object sees it in order.
                        information.d = true
                    }
                    val requester = information.b
                    // The success and failure listeners share the same UiAction(4) callback. The
                    // task runs on requester.c, not on the click thread.
                    val task = m1_2(requester, this, requestParameters, successListener, failureListener, 3)
                    requester.c.execute(task)
                }
                return
            }

            9 -> {
                (target as RamBoostActivity).onBackPressed()
                return
            }

            10 -> {
                (target as BatteryActivity).onBackPressed()
                return
            }

            11 -> {
                (target as DeviceInfoActivity).onBackPressed()
                return
            }

            12 -> {
                (target as WebActivity).onBackPressed()
                return
            }

            13 -> {
                (target as ScanResultActivity).onBackPressed()
                return
            }

            14 -> {
                (target as ResultGuideActivity).onBackPressed()
                return
            }

            // A null target makes the whole branch do nothing. The event id is a non-empty
            // constant, so the event is logged each time, before the dialog opens with a
            // UiAction(5) callback.
            15 -> {
                (target as SelectionController?)?.apply {
                    if (!TextUtils.isEmpty("ONE97C")) {
                        Log.d("LogEvent", "actId: " + "ONE97C")
                        val appContext = CleanerApp.appContext
                        EventLogger.logEvent(appContext, appContext, null, "ONE97C")
                    }
                    val host = this.activity
                    val callback = UiAction(5, host)

                    val permissionDialog = PermissionDialog(host, callback, 0)
                    permissionDialog.show()
                }
                return
            }

            16 -> {
                (target as CacheCleanFragment).finish()
                return
            }

            17 -> {
                (target as PhotoCompressPreviewActivity).onBackPressed()
                return
            }

            18 -> {
                (target as VideoCompressPreviewActivity).onBackPressed()
                return
            }

            19 -> {
                (target as BottomExitDialog).let { dialog ->
                    try {
                        // dismiss runs before host.finish. An exception from either is printed and
                        // swallowed, so a failed dismiss also skips finish.
                        dialog.dismiss()
                        dialog.host.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            20 -> {
                val tabBar = target as BottomTabBar
                // A tap on the view that is already selected does nothing at all.
                if (tabBar.selectedView !== view) {
                    // the tab takes no further taps until the delayed action runs
                    view.isClickable = false
                    view.postDelayed(DelayedViewAction(view, 1), 1000L)
                    // The result is unused, but a tag that is not a TabInfo throws
                    // ClassCastException here, before the listener is checked.
                    view.tag as TabInfo
                    val listener = tabBar.listener
                    if (listener != null) {
                        // The result is unused, but a missing tag or a non-Int tag under
                        // R.id.becpottom_tag throws here.
                        view.getTag(R.id.becpottom_tag) as Int
                        if (view.tag is TabInfo) {
                            val tabItem = view.tag as TabInfo
                            val mainActivity = listener.activity
                            // The is check above always holds, since the earlier cast passed.
                            // showTab runs with false before the pager moves to tabItem.index.
                            PermissionRequester.showTab(mainActivity, tabItem, false)
                            mainActivity.binding.pager.setCurrentItem(tabItem.index)
                        }
                    }
                }
                return
            }

            21 -> {
                (target as ResultActivity).finish()
                return
            }

            else -> {
                (target as NetworkSpeedActivity).onBackPressed()
                return
            }
        }
    }
}
