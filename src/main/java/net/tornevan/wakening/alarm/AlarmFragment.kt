/*
 * Edits one alarm's settings through an AlarmViewModel built for the position passed in the
 * navigation arguments, with the bound layout reading LiveData and calling this fragment's public
 * methods as click handlers and text formatters. Each choice dialog starts from the current
 * LiveData value, tracks taps in a local variable and writes back only on Ok, so Cancel or
 * dismissal changes nothing. Picked sound files are copied into app-private storage and only their
 * file name is stored. Test and Save both refuse to go on while no stop route is configured; Save
 * then copies edits into the alarm, saves it and pops back. viewModel is assigned in onCreateView,
 * so every handler relies on that having run first.
 */
package net.tornevan.wakening.alarm

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import java.io.File
import java.util.Calendar
import net.tornevan.wakening.R
import net.tornevan.wakening.Time
import net.tornevan.wakening.WakApp
import net.tornevan.wakening.databinding.FragmentAlarmBinding
import net.tornevan.wakening.getStartTime
import net.tornevan.wakening.wake.WakeActivity

class AlarmFragment: Fragment() {

    /**
     * lateinit: reading either field before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AlarmViewModel
    private lateinit var viewModelFactory: AlarmViewModelFactory

    /**
     * The dialogs store the tapped index as the setting's integer value, so each array's order
     * defines what the stored numbers mean.
     */
    val repeatModes = net.tornevan.wakening.getRepeatModes()
    val snoozeModes = net.tornevan.wakening.getSnoozeModes()
    val soundThemes = net.tornevan.wakening.getSoundThemes()
    val buttonTypes = net.tornevan.wakening.getButtonTypes()
    val buttonActions = net.tornevan.wakening.getButtonActions()
    val onStopActions = net.tornevan.wakening.getOnStopActions()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        val binding: FragmentAlarmBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_alarm, container, false
        )

        val arguments = AlarmFragmentArgs.fromBundle(requireArguments())

        // The factory receives the alarm position from the navigation arguments.
        viewModelFactory = AlarmViewModelFactory(arguments.position)
        // Scoped to this fragment, so after a rotation the provider returns the existing view
        // model and the factory is not used again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlarmViewModel::class.java)

        // Lets bound LiveData values refresh the views while the fragment is alive.
        binding.lifecycleOwner = this
        binding.alarmViewModel = viewModel
        // Exposes the fragment to the layout so its bindings can call these methods.
        binding.alarmFragment = this

        // Hide "Sunday" day selection button if week starts on a Monday or the Sunday button if
        // week starts on a Sunday
        if (Calendar.getInstance().firstDayOfWeek == Calendar.MONDAY)
            // The layout has a Sunday button at each end; exactly one of them stays visible,
            // matching the locale's first weekday.
            binding.root.findViewById<MaterialButton>(R.id.day_sun_l).visibility = View.GONE
        else
            binding.root.findViewById<MaterialButton>(R.id.day_sun_r).visibility = View.GONE

        // Set volume slider maximum to current system max volume
        val audioManager =
                requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The slider range then matches the device's alarm stream steps, e.g. 0 to 7 where the
        // stream maximum is 7.
        binding.root.findViewById<Slider>(R.id.volume_slider).valueTo = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_ALARM).toFloat()
        return binding.root
    }

    /**
     * Does nothing when the fragment is not attached to an activity; Ok stores the typed text as
     * is, including an empty string.
     */
    fun showNamePickerDialog() {
        val context = activity

        if (context != null) {
            val input = EditText(context)
            input.setText(viewModel.name.value)

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Alarm Name")
                    .setView(input)
                    .setPositiveButton("Ok") { _, _ ->
                        viewModel.name.value = input.text.toString()
                    }
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showTimePickerDialog() {
        // A null alarm time falls back to a default Time for the picker.
        val time = viewModel.alarmTime.value ?: Time()
        val newFragment = TimePickerFragment(time)
        // A child of this fragment, so that it finds this fragment again after a rotation.
        newFragment.show(childFragmentManager, "timePicker")
    }

    /**
     * Forwards a picked time to the view model, which owns the change.
     */
    fun updateTime(time: Time) {
        viewModel.updateTime(time)
    }

    fun showRepeatModeDialog() {
        val context = activity

        if (context != null) {
            // Taps update only this captured local; the view model sees it on Ok, and a null
            // setting opens the list at index 0.
            var selection = viewModel.repeatMode.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Repeat Mode")
                    .setSingleChoiceItems(repeatModes, selection) { _, which -> selection = which }
                    .setPositiveButton("Ok", {_, _ -> viewModel.repeatMode.value = selection})
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showSnoozeModeDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.snoozeMode.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Wakening Time After Snooze")
                    .setSingleChoiceItems(snoozeModes, selection) { _, which -> selection = which }
                    .setPositiveButton("Ok", {_, _ -> viewModel.snoozeMode.value = selection})
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showSoundThemeDialog() {
        val context = activity

        if (context != null) {
            // Unlike the other dialogs, a null theme opens with index 1 selected.
            var selection = viewModel.soundTheme.value ?: 1

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Select Sound Theme")
                    .setSingleChoiceItems(soundThemes, selection) { _, which -> selection = which }
                    .setPositiveButton("Ok", {_, _ ->
                        viewModel.soundTheme.value = selection
                        // Only theme 0 keeps custom files; choosing e.g. theme 2 clears both the
                        // wake and alarm sound names, while reselecting 0 keeps whatever names
                        // were set.
                        if (selection != 0) {
                            viewModel.wakeSound.value = ""
                            viewModel.alarmSound.value = ""
                        }
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * code picks which sound LiveData receives the result; any value other than "wake" or "alarm"
     * still copies the file but sets nothing.
     */
    private fun onSoundChosen(code: String, uri: Uri?) {
        if (uri != null) {
            val file = DocumentFile.fromSingleUri(requireContext(), uri)
            val fileName = file?.name
            // Without a display name there is nothing to save the copy under, so the sound setting
            // is left untouched after the log entry and toast.
            if (fileName == null) {
                WakApp.getInstance().wakLog("Unable to load sound file: $uri")
                Toast.makeText(context,
                        "Unable to load sound file. Try a different file browser.\n$uri",
                        Toast.LENGTH_LONG).show()
                return
            }

            val contentResolver = requireContext().contentResolver
            // If the resolver yields no stream, copyTo is skipped by the safe call, yet
            // openFileOutput below has already created the named file.
            val inputStream = contentResolver?.openInputStream(uri)
            // MODE_PRIVATE replaces any earlier file of the same name, so two sources with the
            // same display name end up as one stored file.
            val outputStream =
                    requireContext().openFileOutput(fileName, Context.MODE_PRIVATE)

            // Copy from source URI to app-specific storage to avoid file
            // permission issues
            outputStream.use { inputStream.use { inputStream?.copyTo(outputStream) } }

            // Only the bare name is stored; the copied data sits in the app's private files
            // directory under that name.
            if (code == "wake")
                viewModel.wakeSound.value = fileName
            else if (code == "alarm")
                viewModel.alarmSound.value = fileName
        } else {
            Toast.makeText(context, "No file selected", Toast.LENGTH_SHORT).show()
            if (code == "wake")
                viewModel.wakeSound.value = ""
            else if (code == "alarm")
                viewModel.alarmSound.value = ""
        }
    }

    fun getFileName(path: String): String {
        val uri = Uri.parse(path)
        return File(uri.path ?: "").name
    }

    /**
     * Launchers must be registered before the fragment is created, which property initialisation
     * ensures; one launcher per sound lets each callback know its target without extra state.
     */
    val getContentWake =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onSoundChosen("wake", uri)
        }
    val getContentAlarm =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onSoundChosen("alarm", uri)
        }

    /**
     * Shares buttonTypes with the stop button dialog; onTest and onSave read a stop button type of
     * 0 as no stop button.
     */
    fun showSnoozeButtonTypeDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.snoozeButtonType.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Snooze Button Type")
                    .setSingleChoiceItems(buttonTypes, selection) { _, which -> selection = which }
                    .setPositiveButton("Ok", {_, _ ->
                        viewModel.snoozeButtonType.value = selection
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showStopButtonTypeDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.stopButtonType.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Stop Button Type")
                    .setSingleChoiceItems(buttonTypes, selection) { _, which -> selection = which }
                    .setPositiveButton("Ok", {_, _ ->
                        viewModel.stopButtonType.value = selection
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * onTest and onSave treat action 2 on either volume button as a way to stop the alarm.
     */
    fun showVolumeUpActionDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.volumeUpAction.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Volume Up Action")
                    .setSingleChoiceItems(buttonActions, selection) { _, which ->
                        selection = which
                    }
                    .setPositiveButton("Ok", {_, _ ->
                        viewModel.volumeUpAction.value = selection
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showVolumeDownActionDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.volumeDownAction.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Volume Down Action")
                    .setSingleChoiceItems(buttonActions, selection) { _, which ->
                        selection = which
                    }
                    .setPositiveButton("Ok", {_, _ ->
                        viewModel.volumeDownAction.value = selection
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Only values 0 and 1 are ever written here: picking 1 needs a second confirmation, and any
     * other index is stored as 0.
     */
    fun showOnStopActionDialog() {
        val context = activity

        if (context != null) {
            var selection = viewModel.onStopAction.value ?: 0

            val builder = AlertDialog.Builder(context)
            builder.setTitle("When App is Closed")
                    .setSingleChoiceItems(onStopActions, selection) { _, which ->
                        selection = which
                    }
                    .setPositiveButton("Ok", {_, _ ->
                        if (selection == 1) {
                            // Cancelling this caution dialog leaves onStopAction at its previous
                            // value, not at 0.
                            val warningBuilder = AlertDialog.Builder(context)
                            warningBuilder.setTitle("Caution")
                                    .setMessage("This setting means that the alarm will stop any " +
                                            "time the screen is turned off or another app is " +
                                            "opened. Use with caution.")
                                    .setPositiveButton("Ok", {_, _ ->
                                        viewModel.onStopAction.value = 1
                                    })
                                    .setNegativeButton("Cancel", null)
                            val warningDialog = warningBuilder.create()
                            warningDialog.show()
                        } else {
                            viewModel.onStopAction.value = 0
                        }
                    })
                    .setNegativeButton("Cancel", null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Expects at least seven flags, Monday first. mapOf keeps insertion order, so days come out
     * Mon to Sun; e.g. Mon, Wed and Sun enabled gives "Mon, Wed, Sun", all seven give "every day",
     * none give "".
     */
    private fun listEnabledDays(days: List<Boolean>): String {
        val dayAbbrevs = mapOf(
            "Mon" to days[0],
            "Tue" to days[1],
            "Wed" to days[2],
            "Thu" to days[3],
            "Fri" to days[4],
            "Sat" to days[5],
            "Sun" to days[6]
        )
        val enabledDays: MutableList<String> = mutableListOf()
        var count = 0
        for ((day, enabled) in dayAbbrevs) {
            if (enabled) {
                enabledDays.add(day)
                count++
            }
        }
        // If week starts on Sunday, move Sun to the front if it's enabled.
        if (Calendar.getInstance().firstDayOfWeek != Calendar.MONDAY) {
            // Sun can only be last, since it is inserted into the map last.
            if (enabledDays.isNotEmpty() && enabledDays.last() == "Sun") {
                // Inserting first shifts the old Sun to the new lastIndex, so removeAt deletes the
                // duplicate and not another day.
                enabledDays.add(0, "Sun")
                enabledDays.removeAt(enabledDays.lastIndex)
            }
        }
        // count equals the number of enabled days, so seven means the ordered list is replaced by
        // "every day".
        if (count == 7) {
            return "every day"
        }
        return enabledDays.joinToString(", ")
    }

    /**
     * An empty day list is the only disabled case; otherwise e.g. "Starts Mon, Fri at " followed
     * by the getStartTime text for this alarm time and transition.
     */
    fun getAlarmStartText(
        alarmTime: Time,
        transitionTime: Float,
        mon: Boolean,
        tue: Boolean,
        wed: Boolean,
        thu: Boolean,
        fri: Boolean,
        sat: Boolean,
        sun: Boolean
    ): String {
        val enabledDays = listEnabledDays(listOf(mon, tue, wed, thu, fri, sat, sun))
        var text = ""
        if (enabledDays == "") {
            text += "Alarm disabled - No days selected"
        } else {
            text += "Starts $enabledDays at "
            text += getStartTime(alarmTime, transitionTime)
        }
        return text
    }

    // Test button onClick handler
    fun onTest() {
        // Blocks the test when the stop button type is 0, neither volume action is 2 and
        // onStopAction is 0; a null value in any of these makes its comparison fail, so the test
        // proceeds.
        if (
                viewModel.stopButtonType.value == 0
                && viewModel.volumeUpAction.value != 2
                && viewModel.volumeDownAction.value != 2
                && viewModel.onStopAction.value == 0
        ) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Warning")
                    .setMessage(
                            "There is currently no way to stop the alarm. Please enable the " +
                                    "Stop button or set a volume button action to Stop"
                    )
                    .setPositiveButton("Ok", null)
            val dialog = builder.create()
            dialog.show()
        } else {
            val context = activity
            // With no attached activity no dialog is built and nothing is shown.
            val dialog: AlertDialog? = context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle("Test Alarm")
                builder.setMessage(getString(R.string.test_string))
                // Cancel only dismisses; the two other buttons choose a normal or quick test.
                builder.setNeutralButton("Cancel") { _, _ -> }
                builder.setNegativeButton("Quick Test") { _, _ -> launchTest(quick = true) }
                builder.setPositiveButton("Test") { _, _ -> launchTest() }
                builder.create()
            }
            dialog?.show()
        }
    }

    private fun launchTest(quick: Boolean = false) {
        // Copies the current edits into the alarm first, so the test uses unsaved changes too.
        viewModel.updateAlarm()
        val startTime = System.currentTimeMillis()
        val testSettings = viewModel.alarm.wakeSettings.copy()
        if (quick) {
            // transitionTime is in minutes: 1/6 minute is a 10-second quick fade.
            testSettings.transitionTime = 1f / 6
        }
        // Example: a 30-minute transition gives 1,800,000 ms, the quick test 10,000 ms.
        val transitionMillis = (60 * 1000 * testSettings.transitionTime).toLong()
        val intent = Intent(activity, WakeActivity::class.java)
        intent.putExtra("wake_settings", testSettings)
        intent.putExtra("start_time", startTime)
        // Audio and WakeActivity receive the same startTime, so both measure the transition from
        // one instant; audio starts before the activity opens.
        WakApp.getInstance().startWakeAudio(testSettings, startTime, transitionMillis)
        startActivity(intent)
    }

    // Save button onClick handler
    fun onSave() {
        // Same no-stop-route guard as onTest, checked before anything is copied or saved.
        if (
                viewModel.stopButtonType.value == 0
                && viewModel.volumeUpAction.value != 2
                && viewModel.volumeDownAction.value != 2
                && viewModel.onStopAction.value == 0
        ) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Warning")
                    .setMessage(
                            "There is currently no way to stop the alarm. Please enable the " +
                                    "Stop button or set a volume button action to Stop"
                    )
                    .setPositiveButton("Ok", null)
            val dialog = builder.create()
            dialog.show()
        } else {
            // The edits are copied into the alarm first, so the check below sees the chosen days.
            viewModel.updateAlarm()
            // This warning does not stop the save: the dialog is shown and the alarm is still
            // saved and the screen popped right after.
            if (
                    !viewModel.alarm.weekDays.mon
                    && !viewModel.alarm.weekDays.tue
                    && !viewModel.alarm.weekDays.wed
                    && !viewModel.alarm.weekDays.thu
                    && !viewModel.alarm.weekDays.fri
                    && !viewModel.alarm.weekDays.sat
                    && !viewModel.alarm.weekDays.sun
            ) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("Warning")
                        .setMessage(
                                "No days of the week are selected, so this alarm will never go " +
                                        "off."
                        )
                        .setPositiveButton("Ok", null)
                val dialog = builder.create()
                dialog.show()
            }

            viewModel.saveAlarm()
            // Runs after saveAlarm, so it follows the saved sound settings.
            WakApp.getInstance().cleanupFiles()
            findNavController().popBackStack()
        }
    }

    // Cancel button onClick handler
    fun onCancel() {
        // Leaves without saveAlarm, so edits are not saved here, though a test run may already
        // have copied them into the alarm via updateAlarm.
        findNavController().popBackStack()
    }
}
