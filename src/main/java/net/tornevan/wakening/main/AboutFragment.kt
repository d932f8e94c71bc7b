/*
 * Inflates the about screen and fills its version text from the installed package's versionName.
 */
package net.tornevan.wakening.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.tornevan.wakening.R

class AboutFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // Flags 0 asks only for basic package fields, which include versionName.
        val packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        view.findViewById<TextView>(R.id.version_text).text =
            "Version ${packageInfo.versionName}"
        return view
    }
}
