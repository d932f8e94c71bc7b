/*
 * Holds one final, non-null field for each view with an id in fragment_alarm, each assigned once
 * in the constructor, plus the fragment and view-model variables. The class is abstract:
 * FragmentAlarmBindingImpl, which DataBinderMapperImpl constructs for this layout, must pass the
 * views through this constructor and implement the two setters. The getters here read back the
 * protected fields. Callers reach views as typed fields, such as binding.volumeSlider, without
 * findViewById or casts.
 */
package net.tornevan.wakening.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.tornevan.wakening.alarm.AlarmFragment;
import net.tornevan.wakening.alarm.AlarmViewModel;
import net.tornevan.wakening.colorpicker.ColorPicker;

/**
 * The binding of layout fragment_alarm: its views by id, and the two variables that
 * FragmentAlarmBindingImpl binds them to.
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
    /**
     * alarmCancel, alarmSave and alarmTest are the three MaterialButtons besides the eight day
     * buttons.
     */
    @NonNull
    public final MaterialButton alarmCancel;
    @NonNull
    public final SwitchMaterial alarmEnabled;
    /**
     * Each MaterialCardView field shares a name prefix with TextViews or a control, as in
     * snoozeTimeCard, snoozeTimeSlider and snoozeTimeText. The prefix is the only link; this class
     * does not relate them.
     */
    @NonNull
    public final MaterialCardView alarmEnabledCard;
    @NonNull
    public final MaterialButton alarmSave;
    @NonNull
    public final MaterialCardView alarmSoundCard;
    @NonNull
    public final TextView alarmSoundText;
    @NonNull
    public final MaterialButton alarmTest;
    @NonNull
    public final MaterialCardView brightnessCard;
    /**
     * One of four Slider fields, with snoozeTimeSlider, transitionTimeSlider and volumeSlider.
     * Each has a TextView that shares its prefix, such as brightnessText.
     */
    @NonNull
    public final Slider brightnessSlider;
    @NonNull
    public final TextView brightnessText;
    /**
     * The only field whose type is an app class. Renaming or moving ColorPicker means changing the
     * import, this field and the constructor parameter together.
     */
    @NonNull
    public final ColorPicker color;
    @NonNull
    public final MaterialCardView colorCard;
    @NonNull
    public final TextView colorText;
    /**
     * There are eight day buttons, and daySunL and daySunR are two separate fields. If the layout
     * binds android:checked on them, MaterialButtonBindingAdapter is the shown adapter for that
     * attribute on MaterialButton.
     */
    @NonNull
    public final MaterialButton dayFri;
    @NonNull
    public final MaterialButton dayMon;
    @NonNull
    public final MaterialButton daySat;
    @NonNull
    public final MaterialButton daySunL;
    @NonNull
    public final MaterialButton daySunR;
    @NonNull
    public final MaterialButton dayThu;
    @NonNull
    public final MaterialButton dayTue;
    @NonNull
    public final MaterialButton dayWed;
    /**
     * footer and main are typed ConstraintLayout. Each field type must match the class the layout
     * inflates for that id.
     */
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final MaterialCardView nameCard;
    @NonNull
    public final TextView nameSubtitle;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final MaterialCardView onStopCard;
    @NonNull
    public final TextView onStopSubtitle;
    @NonNull
    public final TextView onStopText;
    @NonNull
    public final MaterialCardView repeatCard;
    @NonNull
    public final TextView repeatSubtitle;
    @NonNull
    public final TextView repeatText;
    @NonNull
    public final ScrollView scrollView3;
    @NonNull
    public final MaterialCardView snoozeButtonCard;
    @NonNull
    public final TextView snoozeButtonSubtitle;
    @NonNull
    public final TextView snoozeButtonText;
    /**
     * One of three SwitchMaterial fields, with alarmEnabled and vibrate.
     */
    @NonNull
    public final SwitchMaterial snoozeLight;
    @NonNull
    public final MaterialCardView snoozeLightCard;
    @NonNull
    public final MaterialCardView snoozeModeCard;
    @NonNull
    public final TextView snoozeModeSubtitle;
    @NonNull
    public final TextView snoozeModeText;
    @NonNull
    public final MaterialCardView snoozeTimeCard;
    @NonNull
    public final Slider snoozeTimeSlider;
    @NonNull
    public final TextView snoozeTimeText;
    @NonNull
    public final MaterialCardView soundThemeCard;
    @NonNull
    public final TextView soundThemeSubtitle;
    @NonNull
    public final TextView soundThemeText;
    /**
     * spacerL and spacerR are typed as plain View, so only View methods can be called on them
     * without a cast.
     */
    @NonNull
    public final View spacerL;
    @NonNull
    public final View spacerR;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final MaterialCardView stopButtonCard;
    @NonNull
    public final TextView stopButtonSubtitle;
    @NonNull
    public final TextView stopButtonText;
    /**
     * Paired with timeText; startTimeText has no card field with its own prefix.
     */
    @NonNull
    public final MaterialCardView timeCard;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final MaterialCardView transitionCard;
    @NonNull
    public final Slider transitionTimeSlider;
    @NonNull
    public final TextView transitionTimeText;
    @NonNull
    public final SwitchMaterial vibrate;
    @NonNull
    public final MaterialCardView vibrateCard;
    @NonNull
    public final MaterialCardView volumeCard;
    @NonNull
    public final MaterialCardView volumeDownCard;
    @NonNull
    public final TextView volumeDownSubtitle;
    @NonNull
    public final TextView volumeDownText;
    @NonNull
    public final Slider volumeSlider;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final MaterialCardView volumeUpCard;
    @NonNull
    public final TextView volumeUpSubtitle;
    @NonNull
    public final TextView volumeUpText;
    @NonNull
    public final MaterialCardView wakeSoundCard;
    @NonNull
    public final TextView wakeSoundText;

    /**
     * Protected so the subclass's setter can store it; it stays null until a value is stored.
     */
    @Nullable
    protected AlarmFragment mAlarmFragment;
    /**
     * Follows the same rule as mAlarmFragment, for the view model.
     */
    @Nullable
    protected AlarmViewModel mAlarmViewModel;

    /**
     * The parameters come in the same alphabetical order as the fields, and the subclass passes
     * views by position. Swapping two views of the same type, such as two TextViews, still
     * compiles but binds the wrong views. So when a view is added, its field, parameter and
     * assignment must change together.
     */
    protected FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton alarmCancel,
            SwitchMaterial alarmEnabled,
            MaterialCardView alarmEnabledCard,
            MaterialButton alarmSave,
            MaterialCardView alarmSoundCard,
            TextView alarmSoundText,
            MaterialButton alarmTest,
            MaterialCardView brightnessCard,
            Slider brightnessSlider,
            TextView brightnessText,
            ColorPicker color,
            MaterialCardView colorCard,
            TextView colorText,
            MaterialButton dayFri,
            MaterialButton dayMon,
            MaterialButton daySat,
            MaterialButton daySunL,
            MaterialButton daySunR,
            MaterialButton dayThu,
            MaterialButton dayTue,
            MaterialButton dayWed,
            ConstraintLayout footer,
            ConstraintLayout main,
            MaterialCardView nameCard,
            TextView nameSubtitle,
            TextView nameText,
            MaterialCardView onStopCard,
            TextView onStopSubtitle,
            TextView onStopText,
            MaterialCardView repeatCard,
            TextView repeatSubtitle,
            TextView repeatText,
            ScrollView scrollView3,
            MaterialCardView snoozeButtonCard,
            TextView snoozeButtonSubtitle,
            TextView snoozeButtonText,
            SwitchMaterial snoozeLight,
            MaterialCardView snoozeLightCard,
            MaterialCardView snoozeModeCard,
            TextView snoozeModeSubtitle,
            TextView snoozeModeText,
            MaterialCardView snoozeTimeCard,
            Slider snoozeTimeSlider,
            TextView snoozeTimeText,
            MaterialCardView soundThemeCard,
            TextView soundThemeSubtitle,
            TextView soundThemeText,
            View spacerL,
            View spacerR,
            TextView startTimeText,
            MaterialCardView stopButtonCard,
            TextView stopButtonSubtitle,
            TextView stopButtonText,
            MaterialCardView timeCard,
            TextView timeText,
            MaterialCardView transitionCard,
            Slider transitionTimeSlider,
            TextView transitionTimeText,
            SwitchMaterial vibrate,
            MaterialCardView vibrateCard,
            MaterialCardView volumeCard,
            MaterialCardView volumeDownCard,
            TextView volumeDownSubtitle,
            TextView volumeDownText,
            Slider volumeSlider,
            TextView volumeText,
            MaterialCardView volumeUpCard,
            TextView volumeUpSubtitle,
            TextView volumeUpText,
            MaterialCardView wakeSoundCard,
            TextView wakeSoundText) {
        // super must run before any field is assigned; the binding component and the local field
        // count pass through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmCancel = alarmCancel;
        this.alarmEnabled = alarmEnabled;
        this.alarmEnabledCard = alarmEnabledCard;
        this.alarmSave = alarmSave;
        this.alarmSoundCard = alarmSoundCard;
        this.alarmSoundText = alarmSoundText;
        this.alarmTest = alarmTest;
        this.brightnessCard = brightnessCard;
        this.brightnessSlider = brightnessSlider;
        this.brightnessText = brightnessText;
        this.color = color;
        this.colorCard = colorCard;
        this.colorText = colorText;
        this.dayFri = dayFri;
        this.dayMon = dayMon;
        this.daySat = daySat;
        this.daySunL = daySunL;
        this.daySunR = daySunR;
        this.dayThu = dayThu;
        this.dayTue = dayTue;
        this.dayWed = dayWed;
        this.footer = footer;
        this.main = main;
        this.nameCard = nameCard;
        this.nameSubtitle = nameSubtitle;
        this.nameText = nameText;
        this.onStopCard = onStopCard;
        this.onStopSubtitle = onStopSubtitle;
        this.onStopText = onStopText;
        this.repeatCard = repeatCard;
        this.repeatSubtitle = repeatSubtitle;
        this.repeatText = repeatText;
        this.scrollView3 = scrollView3;
        this.snoozeButtonCard = snoozeButtonCard;
        this.snoozeButtonSubtitle = snoozeButtonSubtitle;
        this.snoozeButtonText = snoozeButtonText;
        this.snoozeLight = snoozeLight;
        this.snoozeLightCard = snoozeLightCard;
        this.snoozeModeCard = snoozeModeCard;
        this.snoozeModeSubtitle = snoozeModeSubtitle;
        this.snoozeModeText = snoozeModeText;
        this.snoozeTimeCard = snoozeTimeCard;
        this.snoozeTimeSlider = snoozeTimeSlider;
        this.snoozeTimeText = snoozeTimeText;
        this.soundThemeCard = soundThemeCard;
        this.soundThemeSubtitle = soundThemeSubtitle;
        this.soundThemeText = soundThemeText;
        this.spacerL = spacerL;
        this.spacerR = spacerR;
        this.startTimeText = startTimeText;
        this.stopButtonCard = stopButtonCard;
        this.stopButtonSubtitle = stopButtonSubtitle;
        this.stopButtonText = stopButtonText;
        this.timeCard = timeCard;
        this.timeText = timeText;
        this.transitionCard = transitionCard;
        this.transitionTimeSlider = transitionTimeSlider;
        this.transitionTimeText = transitionTimeText;
        this.vibrate = vibrate;
        this.vibrateCard = vibrateCard;
        this.volumeCard = volumeCard;
        this.volumeDownCard = volumeDownCard;
        this.volumeDownSubtitle = volumeDownSubtitle;
        this.volumeDownText = volumeDownText;
        this.volumeSlider = volumeSlider;
        this.volumeText = volumeText;
        this.volumeUpCard = volumeUpCard;
        this.volumeUpSubtitle = volumeUpSubtitle;
        this.volumeUpText = volumeUpText;
        this.wakeSoundCard = wakeSoundCard;
        this.wakeSoundText = wakeSoundText;
    }

    /**
     * The concrete subclass implements this. A caller binds the fragment through it, and
     * getAlarmFragment then reads back whatever was stored in mAlarmFragment.
     */
    public abstract void setAlarmFragment(@Nullable AlarmFragment alarmFragment);

    @Nullable
    public AlarmFragment getAlarmFragment() {
        return mAlarmFragment;
    }

    /**
     * Null is accepted, as the annotation states, in the same way as for the fragment.
     */
    public abstract void setAlarmViewModel(@Nullable AlarmViewModel alarmViewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public AlarmViewModel getAlarmViewModel() {
        return mAlarmViewModel;
    }
}
