/*
 * Inflates the exit layout and gives each of its four buttons one action: closing the app's task,
 * opening the store page or a share sheet through a new InfoUtil, or opening a store search.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding.FragmentExitDialogBinding
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.InfoUtil

/**
 * Asked on leaving the home screen: exit, rate, share or more apps.
 */
class ExitDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment places the returned root itself; the
        // container only supplies layout parameters.
        val binding = FragmentExitDialogBinding.inflate(inflater, container, false)
        // finishAffinity ends this activity and those below it in the task with the same affinity,
        // not just the dialog.
        binding.btnExitApp.setOnClickListener { requireActivity().finishAffinity() }
        binding.btnRateApp.setOnClickListener { InfoUtil(requireActivity()).rateUs() }
        binding.btnShareApp.setOnClickListener { InfoUtil(requireActivity()).inviteFriends() }
        binding.btnMoreApp.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Garvovex")))
        }
        return binding.root
    }
}
