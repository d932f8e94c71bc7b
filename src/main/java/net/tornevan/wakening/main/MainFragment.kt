package net.tornevan.wakening.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.tornevan.wakening.R
import net.tornevan.wakening.WakApp

/** The alarm list: tap an alarm to edit it, or add one. */
class MainFragment : Fragment() {

    private val adapter = MainRecyclerViewAdapter(this, mutableListOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        view.findViewById<RecyclerView>(R.id.alarm_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainFragment.adapter
        }
        // A position one past the last alarm opens the editor on a new alarm.
        view.findViewById<View>(R.id.add_alarm).setOnClickListener { openAlarm(adapter.values.size) }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Read afresh each time, so an alarm saved in the editor shows on return.
        adapter.values = WakApp.getInstance().getAlarms()
        adapter.notifyDataSetChanged()
    }

    fun onClickItem(view: View, position: Int) {
        openAlarm(position)
    }

    /** Saves the list as the adapter holds it; WakApp reschedules the next alarm. */
    fun updateAlarms() {
        WakApp.getInstance().updateAlarms(adapter.values)
    }

    private fun openAlarm(position: Int) {
        findNavController().navigate(MainFragmentDirections.actionMainFragmentToAlarmFragment(position))
    }
}
