/*
 * Binds the alarm editor layout to an AlarmFragment and an AlarmViewModel in both directions. In
 * executeBindings, values flow from the view model's LiveData fields into sliders, switches, day
 * buttons and subtitle texts. Inverse listeners push widget edits back into the same LiveData, and
 * click wrappers route card and button taps to fragment methods through _internalCallbackOnClick.
 * One dirty bit mask, guarded by synchronized(this), records which of the 26 observed fields, the
 * two variables, or a full invalidation need rebinding, and each output is refreshed only when one
 * of its input bits is set. The fragment supplies label arrays and text helpers, so setting it
 * dirties every text built from them.
 */
package net.tornevan.wakening.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.tornevan.wakening.AlarmItem;
import net.tornevan.wakening.R;
import net.tornevan.wakening.Time;
import net.tornevan.wakening.alarm.AlarmFragment;
import net.tornevan.wakening.alarm.AlarmViewModel;
import net.tornevan.wakening.binding.MaterialButtonBindingAdapter;
import net.tornevan.wakening.binding.MaterialSliderBindingAdapterKt;
import net.tornevan.wakening.colorpicker.ColorPicker;
import net.tornevan.wakening.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each OnClickListener wrapper made in the constructor
 * can call back into _internalCallbackOnClick with its own source id, and a single switch then
 * dispatches every tap.
 */
public class FragmentAlarmBindingImpl extends FragmentAlarmBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 49 to 71. These views carry ids but no binding
        // expressions, so mapBindings finds them by id rather than by tag. The slot numbers must
        // match the indexes the private constructor reads from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView3, 49);
        sViewsWithIds.put(R.id.main, 50);
        sViewsWithIds.put(R.id.spacer_l, 51);
        sViewsWithIds.put(R.id.spacer_r, 52);
        sViewsWithIds.put(R.id.alarm_enabled_card, 53);
        sViewsWithIds.put(R.id.repeat_text, 54);
        sViewsWithIds.put(R.id.name_text, 55);
        sViewsWithIds.put(R.id.transition_card, 56);
        sViewsWithIds.put(R.id.sound_theme_text, 57);
        sViewsWithIds.put(R.id.volume_card, 58);
        sViewsWithIds.put(R.id.vibrate_card, 59);
        sViewsWithIds.put(R.id.brightness_card, 60);
        sViewsWithIds.put(R.id.color_card, 61);
        sViewsWithIds.put(R.id.color_text, 62);
        sViewsWithIds.put(R.id.snooze_time_card, 63);
        sViewsWithIds.put(R.id.snooze_mode_text, 64);
        sViewsWithIds.put(R.id.snooze_light_card, 65);
        sViewsWithIds.put(R.id.snooze_button_text, 66);
        sViewsWithIds.put(R.id.stop_button_text, 67);
        sViewsWithIds.put(R.id.volume_up_text, 68);
        sViewsWithIds.put(R.id.volume_down_text, 69);
        sViewsWithIds.put(R.id.on_stop_text, 70);
        sViewsWithIds.put(R.id.footer, 71);
    }

    /**
     * Click wrappers are final and created once in the constructor, each carrying a fixed source
     * id. They are attached to their views only during the first full bind, when the
     * invalidate-all bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mStopButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener mVolumeUpCallback;
    @Nullable
    private final android.view.View.OnClickListener mVolumeDownCallback;
    @Nullable
    private final android.view.View.OnClickListener mOnStopCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelCallback;
    @Nullable
    private final android.view.View.OnClickListener mSaveCallback;
    @Nullable
    private final android.view.View.OnClickListener mNameCallback;
    @Nullable
    private final android.view.View.OnClickListener mTestCallback;
    @Nullable
    private final android.view.View.OnClickListener mAlarmSoundCallback;
    @Nullable
    private final android.view.View.OnClickListener mRepeatCallback;
    /**
     * Bits 0x1 through 0x2000000 each mark one observed LiveData, numbered as the local field ids
     * in onFieldChange (bit = 1 << id). 0x4000000 marks the fragment variable, 0x8000000 the view
     * model and 0x10000000 a full invalidation. Every value output mask contains 0x18000000, so
     * swapping the view model or invalidating refreshes all views. The initial -1 is overwritten
     * by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout taken from binding slot 0. It is kept only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the alarmEnabled switch changes. It writes the checked state straight into the
     * view model's AlarmItem through setEnabled. No LiveData is involved, so no field-change bit
     * is set by this write. The view model is read into a local once, and a null view model or
     * null alarm silently drops the user's change.
     */
    private InverseBindingListener alarmEnabledandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.alarm.enabled
            boolean callbackArg_0 = alarmEnabled.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;
            AlarmItem viewModelAlarm = null;


            // The null check guards against a toggle arriving before setAlarmViewModel has been
            // called or after it was cleared.
            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelAlarm = alarmViewModel.getAlarm();

                if (viewModelAlarm != null) {
                    viewModelAlarm.setEnabled((callbackArg_0));
                }
            }
        }
    };
    /**
     * Runs when the brightness slider moves. It reads the value with getSliderValue and stores it
     * in the brightness LiveData. The observer then sets bit 0x20000, and the next pass rewrites
     * the slider and the percentage text. If the view model or its LiveData is null, nothing is
     * stored.
     */
    private InverseBindingListener brightnessSliderandroidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.brightness
            float callbackArg_0 = MaterialSliderBindingAdapterKt.getSliderValue(brightnessSlider);
            // localize variables for thread safety
            boolean alarmViewModelBrightnessJavaLangObjectNull = false;
            MutableLiveData<Float> alarmViewModelBrightness = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;


            alarmViewModelBrightnessJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelBrightnessJavaLangObjectNull) {

                // The LiveData is looked up on each change rather than cached, so a view model
                // swapped in later is written to correctly.
                alarmViewModelBrightness = alarmViewModel.getBrightness();

                if (alarmViewModelBrightness != null) {
                    alarmViewModelBrightness.setValue(((callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the ColorPicker reports a new selection through getColorSelected. It stores the
     * int in the color LiveData, which marks bit 0x2 and leads the next pass to call
     * setColorSelected with the same value.
     */
    private InverseBindingListener colorcolorSelectedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.color
            int callbackArg_0 = ColorPicker.getColorSelected(color);
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            MutableLiveData<Integer> alarmViewModelColor = null;
            boolean alarmViewModelJavaLangObjectNull = false;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                alarmViewModelColor = alarmViewModel.getColor();

                if (alarmViewModelColor != null) {
                    alarmViewModelColor.setValue(((callbackArg_0)));
                }
            }
        }
    };
    /**
     * Friday button listener. It copies the button's checked state into the fri LiveData, which
     * marks bit 0x40. That re-checks the button and, through the start-time mask, recomputes the
     * start text.
     */
    private InverseBindingListener dayFriandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.fri
            boolean callbackArg_0 = dayFri.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewModelFri = null;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelFri = alarmViewModel.getFri();

                if (viewModelFri != null) {
                    viewModelFri.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Monday button listener. It writes to the mon LiveData, marking bit 0x2000000, which both the
     * Monday button mask and the start-time mask contain.
     */
    private InverseBindingListener dayMonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.mon
            boolean callbackArg_0 = dayMon.isChecked();
            // localize variables for thread safety
            MutableLiveData<Boolean> viewModelMon = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelMon = alarmViewModel.getMon();

                if (viewModelMon != null) {
                    viewModelMon.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Saturday button listener. It writes to the sat LiveData, marking bit 0x20.
     */
    private InverseBindingListener daySatandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.sat
            boolean callbackArg_0 = daySat.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewModelSat = null;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelSat = alarmViewModel.getSat();

                if (viewModelSat != null) {
                    viewModelSat.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Left Sunday button listener. It writes to the same sun LiveData as the right Sunday button,
     * so toggling either one marks bit 0x80000, and the next pass sets both buttons to the new
     * state.
     */
    private InverseBindingListener daySunLandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.sun
            boolean callbackArg_0 = daySunL.isChecked();
            // localize variables for thread safety
            MutableLiveData<Boolean> viewModelSun = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelSun = alarmViewModel.getSun();

                if (viewModelSun != null) {
                    viewModelSun.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Right Sunday button listener. It shares the sun LiveData with daySunL, so the two buttons
     * always end up bound to one value.
     */
    private InverseBindingListener daySunRandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.sun
            boolean callbackArg_0 = daySunR.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            MutableLiveData<Boolean> viewModelSun = null;
            boolean alarmViewModelJavaLangObjectNull = false;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelSun = alarmViewModel.getSun();

                if (viewModelSun != null) {
                    viewModelSun.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Thursday button listener. It writes to the thu LiveData, marking bit 0x100.
     */
    private InverseBindingListener dayThuandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.thu
            boolean callbackArg_0 = dayThu.isChecked();
            // localize variables for thread safety
            boolean alarmViewModelJavaLangObjectNull = false;
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            MutableLiveData<Boolean> viewModelThu = null;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelThu = alarmViewModel.getThu();

                if (viewModelThu != null) {
                    viewModelThu.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Tuesday button listener. It writes to the tue LiveData, marking bit 0x4.
     */
    private InverseBindingListener dayTueandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.tue
            boolean callbackArg_0 = dayTue.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            MutableLiveData<Boolean> viewModelTue = null;
            boolean alarmViewModelJavaLangObjectNull = false;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelTue = alarmViewModel.getTue();

                if (viewModelTue != null) {
                    viewModelTue.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Wednesday button listener. It writes to the wed LiveData, marking bit 0x4000.
     */
    private InverseBindingListener dayWedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.wed
            boolean callbackArg_0 = dayWed.isChecked();
            // localize variables for thread safety
            boolean alarmViewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewModelWed = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelWed = alarmViewModel.getWed();

                if (viewModelWed != null) {
                    viewModelWed.setValue((callbackArg_0));
                }
            }
        }
    };

    /**
     * Runs when the snoozeLight switch toggles. It stores the checked state in the snoozeLight
     * LiveData, and bit 0x1000000 then re-checks the switch.
     */
    private InverseBindingListener snoozeLightandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.snoozeLight
            boolean callbackArg_0 = snoozeLight.isChecked();
            // localize variables for thread safety
            boolean alarmViewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> alarmViewModelSnoozeLight = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                alarmViewModelSnoozeLight = alarmViewModel.getSnoozeLight();

                if (alarmViewModelSnoozeLight != null) {
                    alarmViewModelSnoozeLight.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Snooze time slider listener. It stores the slider value in the snoozeTime LiveData, and bit
     * 0x200000 then rewrites the slider and the rounded "Snooze Time" text.
     */
    private InverseBindingListener snoozeTimeSliderandroidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.snoozeTime
            float callbackArg_0 = MaterialSliderBindingAdapterKt.getSliderValue(snoozeTimeSlider);
            // localize variables for thread safety
            MutableLiveData<Float> alarmViewModelSnoozeTime = null;
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelSnoozeTimeJavaLangObjectNull = false;


            alarmViewModelSnoozeTimeJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelSnoozeTimeJavaLangObjectNull) {


                alarmViewModelSnoozeTime = alarmViewModel.getSnoozeTime();

                if (alarmViewModelSnoozeTime != null) {
                    alarmViewModelSnoozeTime.setValue(((callbackArg_0)));
                }
            }
        }
    };
    /**
     * Transition time slider listener. It stores the value in the transitionTime LiveData. Bit
     * 0x100000 is part of both the slider mask and the start-time mask, so the computed start text
     * also changes.
     */
    private InverseBindingListener transitionTimeSliderandroidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.transitionTime
            float callbackArg_0 = MaterialSliderBindingAdapterKt.getSliderValue(transitionTimeSlider);
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelTransitionTimeJavaLangObjectNull = false;
            MutableLiveData<Float> alarmViewModelTransitionTime = null;


            alarmViewModelTransitionTimeJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelTransitionTimeJavaLangObjectNull) {


                alarmViewModelTransitionTime = alarmViewModel.getTransitionTime();

                if (alarmViewModelTransitionTime != null) {
                    alarmViewModelTransitionTime.setValue(((callbackArg_0)));
                }
            }
        }
    };
    /**
     * Vibrate switch listener. It stores the checked state in the vibrate LiveData, marking bit
     * 0x1.
     */
    private InverseBindingListener vibrateandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.vibrate
            boolean callbackArg_0 = vibrate.isChecked();
            // localize variables for thread safety
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            boolean alarmViewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewModelVibrate = null;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                viewModelVibrate = alarmViewModel.getVibrate();

                if (viewModelVibrate != null) {
                    viewModelVibrate.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Volume slider listener. It stores the value in the volume LiveData, marking bit 0x800, which
     * refreshes the slider and the "Volume" text.
     */
    private InverseBindingListener volumeSliderandroidValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of alarmViewModel.volume
            float callbackArg_0 = MaterialSliderBindingAdapterKt.getSliderValue(volumeSlider);
            // localize variables for thread safety
            boolean alarmViewModelJavaLangObjectNull = false;
            AlarmViewModel alarmViewModel = mAlarmViewModel;
            MutableLiveData<Float> alarmViewModelVolume = null;


            alarmViewModelJavaLangObjectNull = (alarmViewModel) != (null);
            if (alarmViewModelJavaLangObjectNull) {


                alarmViewModelVolume = alarmViewModel.getVolume();

                if (alarmViewModelVolume != null) {
                    alarmViewModelVolume.setValue(((callbackArg_0)));
                }
            }
        }
    };
    /**
     * The rest of the click wrappers. Like those above, they are assigned in the constructor and
     * stay the same for the binding's lifetime.
     */
    @Nullable
    private final android.view.View.OnClickListener mSnoozeButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener mSnoozeModeCallback;
    @Nullable
    private final android.view.View.OnClickListener mTimeCallback;
    @Nullable
    private final android.view.View.OnClickListener mSoundThemeCallback;
    @Nullable
    private final android.view.View.OnClickListener mWakeSoundCallback;

    /**
     * Builds the binding from an inflated root. mapBindings collects 72 view slots: tagged views 0
     * to 48 and the id-only views 49 to 71 from sViewsWithIds.
     */
    public FragmentAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }

    /**
     * Hands each bindings slot, cast to its widget type, to the base class, which keeps them as
     * public view fields. The 26 passed first is the number of local observable field ids, 0 to
     * 25, that onFieldChange and updateLiveDataRegistration use.
     */
    private FragmentAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
                , (com.google.android.material.button.MaterialButton) bindings[46]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[53]
                , (com.google.android.material.button.MaterialButton) bindings[48]
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (TextView) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (com.google.android.material.card.MaterialCardView) bindings[60]
                , (com.google.android.material.slider.Slider) bindings[29]
                , (TextView) bindings[28]
                , (net.tornevan.wakening.colorpicker.ColorPicker) bindings[30]
                , (com.google.android.material.card.MaterialCardView) bindings[61]
                , (TextView) bindings[62]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[55]
                , (com.google.android.material.card.MaterialCardView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[70]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[54]
                , (android.widget.ScrollView) bindings[49]
                , (com.google.android.material.card.MaterialCardView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[66]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[35]
                , (com.google.android.material.card.MaterialCardView) bindings[65]
                , (com.google.android.material.card.MaterialCardView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[64]
                , (com.google.android.material.card.MaterialCardView) bindings[63]
                , (com.google.android.material.slider.Slider) bindings[32]
                , (TextView) bindings[31]
                , (com.google.android.material.card.MaterialCardView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[57]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[52]
                , (TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[67]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[56]
                , (com.google.android.material.slider.Slider) bindings[18]
                , (TextView) bindings[17]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[27]
                , (com.google.android.material.card.MaterialCardView) bindings[59]
                , (com.google.android.material.card.MaterialCardView) bindings[58]
                , (com.google.android.material.card.MaterialCardView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[69]
                , (com.google.android.material.slider.Slider) bindings[26]
                , (TextView) bindings[25]
                , (com.google.android.material.card.MaterialCardView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[68]
                , (com.google.android.material.card.MaterialCardView) bindings[21]
                , (TextView) bindings[22]
        );
        // Clears the binding tags that mapBindings used to find each bound view, so those tags do
        // not stay on the views. Only bound views are cleared here; the id-only slots carry no
        // such tags.
        this.alarmCancel.setTag(null);
        this.alarmEnabled.setTag(null);
        this.alarmSave.setTag(null);
        this.alarmSoundCard.setTag(null);
        this.alarmSoundText.setTag(null);
        this.alarmTest.setTag(null);
        this.brightnessSlider.setTag(null);
        this.brightnessText.setTag(null);
        this.color.setTag(null);
        this.dayFri.setTag(null);
        this.dayMon.setTag(null);
        this.daySat.setTag(null);
        this.daySunL.setTag(null);
        this.daySunR.setTag(null);
        this.dayThu.setTag(null);
        this.dayTue.setTag(null);
        this.dayWed.setTag(null);
        // Slot 0 is the layout root itself. It is not among the base class fields, so it is stored
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameCard.setTag(null);
        this.nameSubtitle.setTag(null);
        this.onStopCard.setTag(null);
        this.onStopSubtitle.setTag(null);
        this.repeatCard.setTag(null);
        this.repeatSubtitle.setTag(null);
        this.snoozeButtonCard.setTag(null);
        this.snoozeButtonSubtitle.setTag(null);
        this.snoozeLight.setTag(null);
        this.snoozeModeCard.setTag(null);
        this.snoozeModeSubtitle.setTag(null);
        this.snoozeTimeSlider.setTag(null);
        this.snoozeTimeText.setTag(null);
        this.soundThemeCard.setTag(null);
        this.soundThemeSubtitle.setTag(null);
        this.startTimeText.setTag(null);
        this.stopButtonCard.setTag(null);
        this.stopButtonSubtitle.setTag(null);
        this.timeCard.setTag(null);
        this.timeText.setTag(null);
        this.transitionTimeSlider.setTag(null);
        this.transitionTimeText.setTag(null);
        this.vibrate.setTag(null);
        this.volumeDownCard.setTag(null);
        this.volumeDownSubtitle.setTag(null);
        this.volumeSlider.setTag(null);
        this.volumeText.setTag(null);
        this.volumeUpCard.setTag(null);
        this.volumeUpSubtitle.setTag(null);
        this.wakeSoundCard.setTag(null);
        this.wakeSoundText.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // listeners
        mStopButtonCallback = new OnClickListener(this, 9);
        // Source ids: 1 time, 2 repeat, 3 name, 4 sound theme, 5 wake sound, 6 alarm sound, 7
        // snooze mode, 8 snooze button, 9 stop button, 10 volume up, 11 volume down, 12 on-stop,
        // 13 cancel, 14 test, 15 save. They must match the cases in _internalCallbackOnClick.
        mVolumeUpCallback = new OnClickListener(this, 10);
        mVolumeDownCallback = new OnClickListener(this, 11);
        mOnStopCallback = new OnClickListener(this, 12);
        mCancelCallback = new OnClickListener(this, 13);
        mSaveCallback = new OnClickListener(this, 15);
        mNameCallback = new OnClickListener(this, 3);
        mTestCallback = new OnClickListener(this, 14);
        mAlarmSoundCallback = new OnClickListener(this, 6);
        mRepeatCallback = new OnClickListener(this, 2);
        mSnoozeButtonCallback = new OnClickListener(this, 8);
        mSnoozeModeCallback = new OnClickListener(this, 7);
        mTimeCallback = new OnClickListener(this, 1);
        mSoundThemeCallback = new OnClickListener(this, 4);
        mWakeSoundCallback = new OnClickListener(this, 5);
        // Runs last so that the first pass has every field and wrapper ready. It sets the
        // full-invalidation bit, which makes the first executeBindings attach all listeners and
        // fill every view.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it. That is enough because every output mask
     * contains 0x10000000, so this one bit forces all work, including the once-only listener
     * attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit remains, including field bits that arrive while
     * no pass is running.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable ids 1 (the fragment) and 2 (the view model) and casts without checking. Any
     * other id is ignored and reported with false, so callers can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAlarmFragment((AlarmFragment) variable);
        } else if (2 == variableId) {
            setAlarmViewModel((AlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment before setting bit 0x4000000. Only outputs that use the fragment's label
     * arrays, file names or start-time text include that bit, so changing the fragment leaves
     * sliders and switches untouched. Clicks read the field at tap time, so they see the new
     * fragment at once.
     */
    @Override
    public void setAlarmFragment(@Nullable AlarmFragment alarmFragment) {
        this.mAlarmFragment = alarmFragment;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies with id 1 so that observers of this binding's own properties learn that the
        // fragment changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores the view model and sets bit 0x8000000, which every value mask contains. The next pass
     * therefore reads all LiveData from the new view model and moves every observer registration
     * over to it.
     */
    @Override
    public void setAlarmViewModel(@Nullable AlarmViewModel alarmViewModel) {
        this.mAlarmViewModel = alarmViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to its handler by local field id, the same id used in
     * updateLiveDataRegistration. The handler sets that field's dirty bit. Returning true tells
     * the base binding to schedule a rebind; an unknown id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlarmViewModelVibrate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeAlarmViewModelColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeAlarmViewModelTue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeAlarmViewModelStopButtonType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeAlarmViewModelSnoozeButtonType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeAlarmViewModelSat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeAlarmViewModelFri((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeAlarmViewModelSnoozeMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeAlarmViewModelThu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeAlarmViewModelVolumeUpAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10:
                return onChangeAlarmViewModelAlarmSound((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeAlarmViewModelVolume((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 12:
                return onChangeAlarmViewModelWakeSound((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13:
                return onChangeAlarmViewModelVolumeDownAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14:
                return onChangeAlarmViewModelWed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeAlarmViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16:
                return onChangeAlarmViewModelOnStopAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17:
                return onChangeAlarmViewModelBrightness((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 18:
                return onChangeAlarmViewModelSoundTheme((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19:
                return onChangeAlarmViewModelSun((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20:
                return onChangeAlarmViewModelTransitionTime((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 21:
                return onChangeAlarmViewModelSnoozeTime((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 22:
                return onChangeAlarmViewModelAlarmTime((androidx.lifecycle.MutableLiveData<net.tornevan.wakening.Time>) object, fieldId);
            case 23:
                return onChangeAlarmViewModelRepeatMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24:
                return onChangeAlarmViewModelSnoozeLight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25:
                return onChangeAlarmViewModelMon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0, the vibrate flag. Only fieldId 0, a change of the whole value, is acted on;
     * it sets bit 0x1, so the next pass re-checks the vibrate switch. Other ids return false.
     */
    private boolean onChangeAlarmViewModelVibrate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelVibrate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, color. Bit 0x2 leads to setColorSelected on the picker.
     */
    private boolean onChangeAlarmViewModelColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, Tuesday. Bit 0x4 refreshes the Tuesday button and the start-time text.
     */
    private boolean onChangeAlarmViewModelTue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelTue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, stop button type. Bit 0x8 relabels the stop button subtitle from the
     * fragment's button type array.
     */
    private boolean onChangeAlarmViewModelStopButtonType(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelStopButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, snooze button type. Bit 0x10 relabels the snooze button subtitle from the
     * same button type array.
     */
    private boolean onChangeAlarmViewModelSnoozeButtonType(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelSnoozeButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, Saturday. Bit 0x20 refreshes the Saturday button and the start-time text.
     */
    private boolean onChangeAlarmViewModelSat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelSat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, Friday. Bit 0x40 refreshes the Friday button and the start-time text.
     */
    private boolean onChangeAlarmViewModelFri(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelFri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, snooze mode. Bit 0x80 relabels the snooze mode subtitle.
     */
    private boolean onChangeAlarmViewModelSnoozeMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelSnoozeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, Thursday. Bit 0x100 refreshes the Thursday button and the start-time text.
     */
    private boolean onChangeAlarmViewModelThu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelThu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, volume-up action. Bit 0x200 relabels the volume-up subtitle from the button
     * action array.
     */
    private boolean onChangeAlarmViewModelVolumeUpAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelVolumeUpAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, alarm sound path. Bit 0x400 rebuilds the "Alarm Sound" text through the
     * fragment's getFileName.
     */
    private boolean onChangeAlarmViewModelAlarmSound(androidx.lifecycle.MutableLiveData<java.lang.String> AlarmViewModelAlarmSound, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, volume. Bit 0x800 moves the volume slider and rewrites its text.
     */
    private boolean onChangeAlarmViewModelVolume(androidx.lifecycle.MutableLiveData<java.lang.Float> AlarmViewModelVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, wake sound path. Bit 0x1000 rebuilds the "Wake Sound" text.
     */
    private boolean onChangeAlarmViewModelWakeSound(androidx.lifecycle.MutableLiveData<java.lang.String> AlarmViewModelWakeSound, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, volume-down action. Bit 0x2000 relabels the volume-down subtitle.
     */
    private boolean onChangeAlarmViewModelVolumeDownAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelVolumeDownAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, Wednesday. Bit 0x4000 refreshes the Wednesday button and the start-time
     * text.
     */
    private boolean onChangeAlarmViewModelWed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelWed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15, name. Bit 0x8000 rewrites the name subtitle.
     */
    private boolean onChangeAlarmViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> AlarmViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16, on-stop action. Bit 0x10000 relabels the on-stop subtitle from the
     * fragment's on-stop array.
     */
    private boolean onChangeAlarmViewModelOnStopAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelOnStopAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17, brightness. Bit 0x20000 moves the brightness slider and rewrites the
     * percentage text.
     */
    private boolean onChangeAlarmViewModelBrightness(androidx.lifecycle.MutableLiveData<java.lang.Float> AlarmViewModelBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18, sound theme. Bit 0x40000 relabels the theme subtitle and recomputes whether
     * the two sound file cards are shown.
     */
    private boolean onChangeAlarmViewModelSoundTheme(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelSoundTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19, Sunday. Bit 0x80000 refreshes both Sunday buttons and the start-time text.
     */
    private boolean onChangeAlarmViewModelSun(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelSun, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 20, transition time. Bit 0x100000 moves the transition slider, rewrites its text
     * and recomputes the start time.
     */
    private boolean onChangeAlarmViewModelTransitionTime(androidx.lifecycle.MutableLiveData<java.lang.Float> AlarmViewModelTransitionTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 21, snooze time. Bit 0x200000 moves the snooze slider and rewrites its text.
     */
    private boolean onChangeAlarmViewModelSnoozeTime(androidx.lifecycle.MutableLiveData<java.lang.Float> AlarmViewModelSnoozeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 22, alarm time. Bit 0x400000 rewrites the time text and recomputes the start
     * time.
     */
    private boolean onChangeAlarmViewModelAlarmTime(androidx.lifecycle.MutableLiveData<net.tornevan.wakening.Time> AlarmViewModelAlarmTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 23, repeat mode. Bit 0x800000 relabels the repeat subtitle.
     */
    private boolean onChangeAlarmViewModelRepeatMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlarmViewModelRepeatMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 24, snooze light. Bit 0x1000000 re-checks the snoozeLight switch.
     */
    private boolean onChangeAlarmViewModelSnoozeLight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelSnoozeLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 25, Monday. Bit 0x2000000 sits in both the Monday button mask and the start-time
     * mask.
     */
    private boolean onChangeAlarmViewModelMon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmViewModelMon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three phases. It takes and clears the dirty mask, computes the
     * needed values from the fragment and the view model, and then writes only the views whose
     * masks intersect the snapshot. For example, if only snooze mode changed (0x80), the
     * snoozeModes array is fetched, the snooze mode string is built, and only snoozeModeSubtitle
     * is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a LiveData change that arrives during the pass
        // sets fresh bits for a later pass instead of being wiped out by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter racing with this pass cannot mix
        // two fragments or two view models within one pass.
        AlarmFragment alarmFragment = mAlarmFragment;
        AlarmViewModel alarmViewModel = mAlarmViewModel;
        java.lang.String[] onStopActions = null;
        java.lang.String[] buttonTypes = null;
        java.lang.String[] repeatModes = null;
        java.lang.String[] soundThemes = null;
        java.lang.String[] snoozeModes = null;
        java.lang.String[] buttonActions = null;

        // label arrays supplied by the fragment
        if ((dirtyFlags & 0x1edd77fcL) != 0) {
            // The enclosing mask 0x1edd77fc is the union of every block that reads the fragment's
            // label arrays, file names or start-time helper. Inside it, each array is fetched only
            // when its own consumer is dirty; this on-stop array serves bit 0x10000. Arrays stay
            // null when the fragment is null, and labels then fall back to null.
            if ((dirtyFlags & 0x1c010000L) != 0 && alarmFragment != null) {
                onStopActions = alarmFragment.getOnStopActions();
            }
            // Button types feed both the stop button (0x8) and the snooze button (0x10) subtitles,
            // so either bit fetches them.
            if ((dirtyFlags & 0x1c000018L) != 0 && alarmFragment != null) {
                buttonTypes = alarmFragment.getButtonTypes();
            }
            // Repeat mode labels for bit 0x800000.
            if ((dirtyFlags & 0x1c800000L) != 0 && alarmFragment != null) {
                repeatModes = alarmFragment.getRepeatModes();
            }
            // Sound theme labels for bit 0x40000.
            if ((dirtyFlags & 0x1c040000L) != 0 && alarmFragment != null) {
                soundThemes = alarmFragment.getSoundThemes();
            }
            // Snooze mode labels for bit 0x80.
            if ((dirtyFlags & 0x1c000080L) != 0 && alarmFragment != null) {
                snoozeModes = alarmFragment.getSnoozeModes();
            }
            // Button actions are shared by volume-up (0x200) and volume-down (0x2000), so either
            // bit fetches them.
            if ((dirtyFlags & 0x1c002200L) != 0 && alarmFragment != null) {
                buttonActions = alarmFragment.getButtonActions();
            }
        }

        // Each value starts at the default that safeUnbox gives for null. A value left at its
        // default because its block was skipped is never written out, since the output check uses
        // the same mask as the block that computes it.
        float brightnessValue = 0.0F;
        float snoozeTimeValue = 0.0F;
        float transitionTimeValue = 0.0F;
        float volumeValue = 0.0F;
        int colorValue = 0;
        int soundCardVisibility = 0;
        boolean alarmEnabledChecked = false;
        boolean vibrateChecked = false;
        boolean snoozeLightChecked = false;
        boolean monChecked = false;
        boolean tueChecked = false;
        boolean wedChecked = false;
        boolean thuChecked = false;
        boolean friChecked = false;
        boolean satChecked = false;
        boolean sunChecked = false;
        java.lang.String startTimeString = null;
        java.lang.String alarmTimeString = null;
        java.lang.String transitionTimeString = null;
        java.lang.String repeatModeString = null;
        java.lang.String nameString = null;
        java.lang.String soundThemeString = null;
        java.lang.String wakeSoundString = null;
        java.lang.String alarmSoundString = null;
        java.lang.String volumeString = null;
        java.lang.String brightnessString = null;
        java.lang.String snoozeTimeString = null;
        java.lang.String snoozeModeString = null;
        java.lang.String snoozeButtonTypeString = null;
        java.lang.String stopButtonTypeString = null;
        java.lang.String volumeUpActionString = null;
        java.lang.String volumeDownActionString = null;
        java.lang.String onStopActionString = null;

        // 0x1fffffff covers all 29 bits, so any dirty state enters the compute phase.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Runs on the vibrate bit or on a view model change or invalidation. The same pattern,
            // field bit plus 0x18000000, guards each single-field block below.
            if ((dirtyFlags & 0x18000001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelVibrate = null;
                if (alarmViewModel != null) {
                    alarmViewModelVibrate = alarmViewModel.getVibrate();
                }
                // Registers this binding as an observer of the vibrate LiveData under local id 0,
                // replacing any previous registration for that id. That id routes later changes
                // back to onChangeAlarmViewModelVibrate. A null LiveData leaves nothing observed
                // under that id.
                updateLiveDataRegistration(0, alarmViewModelVibrate);
                // safeUnbox turns a missing LiveData or a null value into false, so the switch
                // shows unchecked instead of failing.
                vibrateChecked = ViewDataBinding.safeUnbox(alarmViewModelVibrate != null ? alarmViewModelVibrate.getValue() : null);
            }
            // A null or empty color unboxes to 0, which is passed to the picker as it is.
            if ((dirtyFlags & 0x18000002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelColor = null;
                if (alarmViewModel != null) {
                    alarmViewModelColor = alarmViewModel.getColor();
                }
                updateLiveDataRegistration(1, alarmViewModelColor);
                colorValue = ViewDataBinding.safeUnbox(alarmViewModelColor != null ? alarmViewModelColor.getValue() : null);
            }
            // The start-time text depends on the seven weekday flags except Monday and Sunday only
            // in part, no: on all seven weekday flags, the transition time, the alarm time, the
            // fragment and the view model. Mask 0x1e584164 is their union, so every one of these
            // values is re-read whenever any of them changes, and the day, slider and time outputs
            // reuse what is computed here.
            if ((dirtyFlags & 0x1e584164L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelTue = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelSat = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelFri = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelThu = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelWed = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelSun = null;
                androidx.lifecycle.MutableLiveData<java.lang.Float> alarmViewModelTransitionTime = null;
                androidx.lifecycle.MutableLiveData<net.tornevan.wakening.Time> alarmViewModelAlarmTime = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelMon = null;
                if (alarmViewModel != null) {
                    alarmViewModelTue = alarmViewModel.getTue();
                    alarmViewModelSat = alarmViewModel.getSat();
                    alarmViewModelFri = alarmViewModel.getFri();
                    alarmViewModelThu = alarmViewModel.getThu();
                    alarmViewModelWed = alarmViewModel.getWed();
                    alarmViewModelSun = alarmViewModel.getSun();
                    alarmViewModelTransitionTime = alarmViewModel.getTransitionTime();
                    alarmViewModelAlarmTime = alarmViewModel.getAlarmTime();
                    alarmViewModelMon = alarmViewModel.getMon();
                }
                // Registrations use the same local ids as onFieldChange (2 Tue, 5 Sat, 6 Fri, 8
                // Thu, 14 Wed, 19 Sun, 20 transition, 22 alarm time, 25 Mon). Registering here is
                // what keeps each of these fields observed after a view model swap.
                updateLiveDataRegistration(2, alarmViewModelTue);
                updateLiveDataRegistration(5, alarmViewModelSat);
                updateLiveDataRegistration(6, alarmViewModelFri);
                updateLiveDataRegistration(8, alarmViewModelThu);
                updateLiveDataRegistration(14, alarmViewModelWed);
                updateLiveDataRegistration(19, alarmViewModelSun);
                updateLiveDataRegistration(20, alarmViewModelTransitionTime);
                updateLiveDataRegistration(22, alarmViewModelAlarmTime);
                updateLiveDataRegistration(25, alarmViewModelMon);
                java.lang.Boolean alarmViewModelTueGetValue = alarmViewModelTue != null ? alarmViewModelTue.getValue() : null;
                java.lang.Boolean alarmViewModelSatGetValue = alarmViewModelSat != null ? alarmViewModelSat.getValue() : null;
                java.lang.Boolean alarmViewModelFriGetValue = alarmViewModelFri != null ? alarmViewModelFri.getValue() : null;
                java.lang.Boolean alarmViewModelThuGetValue = alarmViewModelThu != null ? alarmViewModelThu.getValue() : null;
                java.lang.Boolean alarmViewModelWedGetValue = alarmViewModelWed != null ? alarmViewModelWed.getValue() : null;
                java.lang.Boolean alarmViewModelSunGetValue = alarmViewModelSun != null ? alarmViewModelSun.getValue() : null;
                java.lang.Float alarmViewModelTransitionTimeGetValue = alarmViewModelTransitionTime != null ? alarmViewModelTransitionTime.getValue() : null;
                net.tornevan.wakening.Time alarmViewModelAlarmTimeGetValue = alarmViewModelAlarmTime != null ? alarmViewModelAlarmTime.getValue() : null;
                java.lang.Boolean alarmViewModelMonGetValue = alarmViewModelMon != null ? alarmViewModelMon.getValue() : null;
                tueChecked = ViewDataBinding.safeUnbox(alarmViewModelTueGetValue);
                satChecked = ViewDataBinding.safeUnbox(alarmViewModelSatGetValue);
                friChecked = ViewDataBinding.safeUnbox(alarmViewModelFriGetValue);
                thuChecked = ViewDataBinding.safeUnbox(alarmViewModelThuGetValue);
                wedChecked = ViewDataBinding.safeUnbox(alarmViewModelWedGetValue);
                sunChecked = ViewDataBinding.safeUnbox(alarmViewModelSunGetValue);
                transitionTimeValue = ViewDataBinding.safeUnbox(alarmViewModelTransitionTimeGetValue);
                monChecked = ViewDataBinding.safeUnbox(alarmViewModelMonGetValue);
                // The fragment combines the raw alarm time, which may be null, with the unboxed
                // transition minutes and the seven day flags, passed Monday first, to produce the
                // start-time line. Without a fragment the text stays null.
                if (alarmFragment != null) {
                    startTimeString = alarmFragment.getAlarmStartText(alarmViewModelAlarmTimeGetValue, transitionTimeValue,
                            monChecked, tueChecked, wedChecked, thuChecked, friChecked, satChecked, sunChecked);
                }
                // The nested mask limits formatting to transition or full changes. %1.0f rounds
                // half up, so 12.6 gives "Wakening Time: 13 min". A null value is formatted as the
                // text null.
                if ((dirtyFlags & 0x18100000L) != 0) {
                    transitionTimeString = java.lang.String.format("Wakening Time: %1.0f min", alarmViewModelTransitionTimeGetValue);
                }
                // The time text is the Time value's toString. A null time leaves the text null.
                if ((dirtyFlags & 0x18400000L) != 0 && alarmViewModelAlarmTimeGetValue != null) {
                    alarmTimeString = alarmViewModelAlarmTimeGetValue.toString();
                }
            }
            // Turns the stored stop button index into a label. It needs both the index and the
            // fragment's array, hence the fragment bit in the mask.
            if ((dirtyFlags & 0x1c000008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelStopButtonType = null;
                if (alarmViewModel != null) {
                    alarmViewModelStopButtonType = alarmViewModel.getStopButtonType();
                }
                updateLiveDataRegistration(3, alarmViewModelStopButtonType);
                int stopButtonTypeIndex = ViewDataBinding.safeUnbox(alarmViewModelStopButtonType != null ? alarmViewModelStopButtonType.getValue() : null);
                // getFromArray returns null for an index outside the array, and String.format with
                // %s renders null as the text "null". For example, index 2 in a two-entry array
                // gives "null".
                stopButtonTypeString = java.lang.String.format("%s", buttonTypes != null ? getFromArray(buttonTypes, stopButtonTypeIndex) : null);
            }
            // Same lookup as the stop button, with the snooze button type index applied to the
            // shared button types array.
            if ((dirtyFlags & 0x1c000010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelSnoozeButtonType = null;
                if (alarmViewModel != null) {
                    alarmViewModelSnoozeButtonType = alarmViewModel.getSnoozeButtonType();
                }
                updateLiveDataRegistration(4, alarmViewModelSnoozeButtonType);
                int snoozeButtonTypeIndex = ViewDataBinding.safeUnbox(alarmViewModelSnoozeButtonType != null ? alarmViewModelSnoozeButtonType.getValue() : null);
                snoozeButtonTypeString = java.lang.String.format("%s", buttonTypes != null ? getFromArray(buttonTypes, snoozeButtonTypeIndex) : null);
            }
            // Snooze mode index into the fragment's snooze mode labels. A null value unboxes to 0
            // and selects the first label.
            if ((dirtyFlags & 0x1c000080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelSnoozeMode = null;
                if (alarmViewModel != null) {
                    alarmViewModelSnoozeMode = alarmViewModel.getSnoozeMode();
                }
                updateLiveDataRegistration(7, alarmViewModelSnoozeMode);
                int snoozeModeIndex = ViewDataBinding.safeUnbox(alarmViewModelSnoozeMode != null ? alarmViewModelSnoozeMode.getValue() : null);
                snoozeModeString = java.lang.String.format("%s", snoozeModes != null ? getFromArray(snoozeModes, snoozeModeIndex) : null);
            }
            // Volume-up action index into the shared button action labels.
            if ((dirtyFlags & 0x1c000200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelVolumeUpAction = null;
                if (alarmViewModel != null) {
                    alarmViewModelVolumeUpAction = alarmViewModel.getVolumeUpAction();
                }
                updateLiveDataRegistration(9, alarmViewModelVolumeUpAction);
                int volumeUpActionIndex = ViewDataBinding.safeUnbox(alarmViewModelVolumeUpAction != null ? alarmViewModelVolumeUpAction.getValue() : null);
                volumeUpActionString = java.lang.String.format("%s", buttonActions != null ? getFromArray(buttonActions, volumeUpActionIndex) : null);
            }
            // The alarm sound value is a stored string that the fragment's getFileName turns into
            // display text.
            if ((dirtyFlags & 0x1c000400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> alarmViewModelAlarmSound = null;
                if (alarmViewModel != null) {
                    alarmViewModelAlarmSound = alarmViewModel.getAlarmSound();
                }
                updateLiveDataRegistration(10, alarmViewModelAlarmSound);
                java.lang.String alarmViewModelAlarmSoundGetValue = alarmViewModelAlarmSound != null ? alarmViewModelAlarmSound.getValue() : null;
                // Without a fragment the %s receives null, giving "Alarm Sound: null".
                alarmSoundString = java.lang.String.format("Alarm Sound: %s", alarmFragment != null ? alarmFragment.getFileName(alarmViewModelAlarmSoundGetValue) : null);
            }
            // The volume text formats the boxed Float, so 7.0 shows as "Volume: 7". The slider
            // gets the unboxed value, which is 0 when the value is null.
            if ((dirtyFlags & 0x18000800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> alarmViewModelVolume = null;
                if (alarmViewModel != null) {
                    alarmViewModelVolume = alarmViewModel.getVolume();
                }
                updateLiveDataRegistration(11, alarmViewModelVolume);
                java.lang.Float alarmViewModelVolumeGetValue = alarmViewModelVolume != null ? alarmViewModelVolume.getValue() : null;
                volumeValue = ViewDataBinding.safeUnbox(alarmViewModelVolumeGetValue);
                volumeString = java.lang.String.format("Volume: %1.0f", alarmViewModelVolumeGetValue);
            }
            // The enabled flag comes from a plain AlarmItem, not LiveData, so nothing registers an
            // observer for it. The switch is re-read only when the view model is set or everything
            // is invalidated.
            if ((dirtyFlags & 0x18000000L) != 0) {
                AlarmItem alarmViewModelAlarm = null;
                if (alarmViewModel != null) {
                    alarmViewModelAlarm = alarmViewModel.getAlarm();
                }
                if (alarmViewModelAlarm != null) {
                    alarmEnabledChecked = alarmViewModelAlarm.getEnabled();
                }
            }
            // Same file-name path as the alarm sound, for the wake sound text.
            if ((dirtyFlags & 0x1c001000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> alarmViewModelWakeSound = null;
                if (alarmViewModel != null) {
                    alarmViewModelWakeSound = alarmViewModel.getWakeSound();
                }
                updateLiveDataRegistration(12, alarmViewModelWakeSound);
                java.lang.String alarmViewModelWakeSoundGetValue = alarmViewModelWakeSound != null ? alarmViewModelWakeSound.getValue() : null;
                wakeSoundString = java.lang.String.format("Wake Sound: %s", alarmFragment != null ? alarmFragment.getFileName(alarmViewModelWakeSoundGetValue) : null);
            }
            // Volume-down action index into the shared button action labels.
            if ((dirtyFlags & 0x1c002000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelVolumeDownAction = null;
                if (alarmViewModel != null) {
                    alarmViewModelVolumeDownAction = alarmViewModel.getVolumeDownAction();
                }
                updateLiveDataRegistration(13, alarmViewModelVolumeDownAction);
                int volumeDownActionIndex = ViewDataBinding.safeUnbox(alarmViewModelVolumeDownAction != null ? alarmViewModelVolumeDownAction.getValue() : null);
                volumeDownActionString = java.lang.String.format("%s", buttonActions != null ? getFromArray(buttonActions, volumeDownActionIndex) : null);
            }
            // The name needs no fragment, so its mask omits the fragment bit.
            if ((dirtyFlags & 0x18008000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> alarmViewModelName = null;
                if (alarmViewModel != null) {
                    alarmViewModelName = alarmViewModel.getName();
                }
                updateLiveDataRegistration(15, alarmViewModelName);
                // Formatting with %s turns a null name into the text "null" rather than leaving
                // the subtitle empty.
                nameString = java.lang.String.format("%s", alarmViewModelName != null ? alarmViewModelName.getValue() : null);
            }
            // On-stop action index into the fragment's on-stop labels.
            if ((dirtyFlags & 0x1c010000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelOnStopAction = null;
                if (alarmViewModel != null) {
                    alarmViewModelOnStopAction = alarmViewModel.getOnStopAction();
                }
                updateLiveDataRegistration(16, alarmViewModelOnStopAction);
                int onStopActionIndex = ViewDataBinding.safeUnbox(alarmViewModelOnStopAction != null ? alarmViewModelOnStopAction.getValue() : null);
                onStopActionString = java.lang.String.format("%s", onStopActions != null ? getFromArray(onStopActions, onStopActionIndex) : null);
            }
            // The brightness text scales the stored value by 100. For example, 0.35 gives 35 and
            // shows "Brightness: 35%". The doubled percent sign prints a literal percent.
            if ((dirtyFlags & 0x18020000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> alarmViewModelBrightness = null;
                if (alarmViewModel != null) {
                    alarmViewModelBrightness = alarmViewModel.getBrightness();
                }
                updateLiveDataRegistration(17, alarmViewModelBrightness);
                brightnessValue = ViewDataBinding.safeUnbox(alarmViewModelBrightness != null ? alarmViewModelBrightness.getValue() : null);
                brightnessString = java.lang.String.format("Brightness: %1.0f%%", java.lang.Float.valueOf(100.0F * brightnessValue));
            }
            // One index drives both the theme label and the sound card visibility.
            if ((dirtyFlags & 0x1c040000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelSoundTheme = null;
                if (alarmViewModel != null) {
                    alarmViewModelSoundTheme = alarmViewModel.getSoundTheme();
                }
                updateLiveDataRegistration(18, alarmViewModelSoundTheme);
                int soundThemeIndex = ViewDataBinding.safeUnbox(alarmViewModelSoundTheme != null ? alarmViewModelSoundTheme.getValue() : null);
                // Visibility does not depend on the fragment, so it is computed only for theme,
                // view model or full changes, matching the output mask below.
                if ((dirtyFlags & 0x18040000L) != 0) {
                    // the sound file cards are only shown for sound theme 0
                    boolean firstThemeSelected = soundThemeIndex == 0;
                    dirtyFlags |= firstThemeSelected ? 0x40000000L : 0x20000000L;
                    // GONE for any theme other than 0 removes both sound file cards from the
                    // layout rather than leaving blank space. A null theme unboxes to 0 and
                    // therefore shows them.
                    soundCardVisibility = firstThemeSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // The label needs the fragment's array, so it runs under the wider mask that
                // includes the fragment bit.
                soundThemeString = java.lang.String.format("%s", soundThemes != null ? getFromArray(soundThemes, soundThemeIndex) : null);
            }
            // The snooze text rounds half up, so 4.4 gives "Snooze Time: 4 min".
            if ((dirtyFlags & 0x18200000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> alarmViewModelSnoozeTime = null;
                if (alarmViewModel != null) {
                    alarmViewModelSnoozeTime = alarmViewModel.getSnoozeTime();
                }
                updateLiveDataRegistration(21, alarmViewModelSnoozeTime);
                java.lang.Float alarmViewModelSnoozeTimeGetValue = alarmViewModelSnoozeTime != null ? alarmViewModelSnoozeTime.getValue() : null;
                snoozeTimeValue = ViewDataBinding.safeUnbox(alarmViewModelSnoozeTimeGetValue);
                snoozeTimeString = java.lang.String.format("Snooze Time: %1.0f min", alarmViewModelSnoozeTimeGetValue);
            }
            // Repeat mode index into the fragment's repeat labels.
            if ((dirtyFlags & 0x1c800000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> alarmViewModelRepeatMode = null;
                if (alarmViewModel != null) {
                    alarmViewModelRepeatMode = alarmViewModel.getRepeatMode();
                }
                updateLiveDataRegistration(23, alarmViewModelRepeatMode);
                int repeatModeIndex = ViewDataBinding.safeUnbox(alarmViewModelRepeatMode != null ? alarmViewModelRepeatMode.getValue() : null);
                repeatModeString = java.lang.String.format("%s", repeatModes != null ? getFromArray(repeatModes, repeatModeIndex) : null);
            }
            // The snoozeLight flag unboxes null to false.
            if ((dirtyFlags & 0x19000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> alarmViewModelSnoozeLight = null;
                if (alarmViewModel != null) {
                    alarmViewModelSnoozeLight = alarmViewModel.getSnoozeLight();
                }
                updateLiveDataRegistration(24, alarmViewModelSnoozeLight);
                snoozeLightChecked = ViewDataBinding.safeUnbox(alarmViewModelSnoozeLight != null ? alarmViewModelSnoozeLight.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Listeners are attached only on the full-invalidation bit, normally once after
            // construction. A pass caused by a single field change never re-attaches them.
            this.alarmCancel.setOnClickListener(mCancelCallback);
            // Passes null as the first listener so that only the inverse-binding listener reports
            // checked changes for the alarmEnabled switch.
            CompoundButtonBindingAdapter.setListeners(this.alarmEnabled, null, alarmEnabledandroidCheckedAttrChanged);
            this.alarmSave.setOnClickListener(mSaveCallback);
            this.alarmSoundCard.setOnClickListener(mAlarmSoundCallback);
            this.alarmTest.setOnClickListener(mTestCallback);
            // The slider adapters take the inverse listener that writes slider values back into
            // the view model.
            MaterialSliderBindingAdapterKt.setSliderListeners(this.brightnessSlider, brightnessSliderandroidValueAttrChanged);
            // The color picker gets its inverse listener through its own static setListeners.
            ColorPicker.setListeners(this.color, colorcolorSelectedAttrChanged);
            // Each day button gets the inverse listener for its own day. Both Sunday buttons feed
            // the single sun LiveData.
            MaterialButtonBindingAdapter.setListeners(this.dayFri, dayFriandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.dayMon, dayMonandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.daySat, daySatandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.daySunL, daySunLandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.daySunR, daySunRandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.dayThu, dayThuandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.dayTue, dayTueandroidCheckedAttrChanged);
            MaterialButtonBindingAdapter.setListeners(this.dayWed, dayWedandroidCheckedAttrChanged);
            // The cards and buttons below receive the fixed click wrappers, whose ids select the
            // fragment method to call.
            this.nameCard.setOnClickListener(mNameCallback);
            this.onStopCard.setOnClickListener(mOnStopCallback);
            this.repeatCard.setOnClickListener(mRepeatCallback);
            this.snoozeButtonCard.setOnClickListener(mSnoozeButtonCallback);
            CompoundButtonBindingAdapter.setListeners(this.snoozeLight, null, snoozeLightandroidCheckedAttrChanged);
            this.snoozeModeCard.setOnClickListener(mSnoozeModeCallback);
            MaterialSliderBindingAdapterKt.setSliderListeners(this.snoozeTimeSlider, snoozeTimeSliderandroidValueAttrChanged);
            this.soundThemeCard.setOnClickListener(mSoundThemeCallback);
            this.stopButtonCard.setOnClickListener(mStopButtonCallback);
            this.timeCard.setOnClickListener(mTimeCallback);
            MaterialSliderBindingAdapterKt.setSliderListeners(this.transitionTimeSlider, transitionTimeSliderandroidValueAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.vibrate, null, vibrateandroidCheckedAttrChanged);
            this.volumeDownCard.setOnClickListener(mVolumeDownCallback);
            MaterialSliderBindingAdapterKt.setSliderListeners(this.volumeSlider, volumeSliderandroidValueAttrChanged);
            this.volumeUpCard.setOnClickListener(mVolumeUpCallback);
            this.wakeSoundCard.setOnClickListener(mWakeSoundCallback);
        }
        // The switch is written only on view model or full changes, matching the compute block
        // that reads AlarmItem.
        if ((dirtyFlags & 0x18000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.alarmEnabled, alarmEnabledChecked);
        }
        // Both sound cards share one computed visibility, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.alarmSoundCard.setVisibility(soundCardVisibility);
            this.wakeSoundCard.setVisibility(soundCardVisibility);
        }
        if ((dirtyFlags & 0x1c000400L) != 0) {
            TextViewBindingAdapter.setText(this.alarmSoundText, alarmSoundString);
        }
        // The slider value and its text are written together from the same LiveData read, so they
        // cannot disagree after a pass.
        if ((dirtyFlags & 0x18020000L) != 0) {
            this.brightnessSlider.setValue(brightnessValue);
            TextViewBindingAdapter.setText(this.brightnessText, brightnessString);
        }
        // The picker is told the color only when color, view model or full bits are set.
        if ((dirtyFlags & 0x18000002L) != 0) {
            ColorPicker.setColorSelected(this.color, colorValue);
        }
        // Each day button has its own mask, so a change to one day re-checks only that button,
        // while the start-time text below still depends on all days.
        if ((dirtyFlags & 0x18000040L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.dayFri, friChecked);
        }
        // 0x1a000000 is Monday's bit 0x2000000 plus the view model and full bits.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.dayMon, monChecked);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.daySat, satChecked);
        }
        // Both Sunday buttons take the same value on every pass that touches Sunday.
        if ((dirtyFlags & 0x18080000L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.daySunL, sunChecked);
            MaterialButtonBindingAdapter.setChecked(this.daySunR, sunChecked);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.dayThu, thuChecked);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.dayTue, tueChecked);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            MaterialButtonBindingAdapter.setChecked(this.dayWed, wedChecked);
        }
        // The name subtitle updates without any fragment involvement.
        if ((dirtyFlags & 0x18008000L) != 0) {
            TextViewBindingAdapter.setText(this.nameSubtitle, nameString);
        }
        // Subtitles backed by fragment arrays are also rewritten when only the fragment changes,
        // because their masks include 0x4000000.
        if ((dirtyFlags & 0x1c010000L) != 0) {
            TextViewBindingAdapter.setText(this.onStopSubtitle, onStopActionString);
        }
        if ((dirtyFlags & 0x1c800000L) != 0) {
            TextViewBindingAdapter.setText(this.repeatSubtitle, repeatModeString);
        }
        if ((dirtyFlags & 0x1c000010L) != 0) {
            TextViewBindingAdapter.setText(this.snoozeButtonSubtitle, snoozeButtonTypeString);
        }
        // The switch is set from the value the compute phase read under the same 0x19000000 mask.
        if ((dirtyFlags & 0x19000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.snoozeLight, snoozeLightChecked);
        }
        if ((dirtyFlags & 0x1c000080L) != 0) {
            TextViewBindingAdapter.setText(this.snoozeModeSubtitle, snoozeModeString);
        }
        // Snooze slider and text come from the same read, keeping them in step.
        if ((dirtyFlags & 0x18200000L) != 0) {
            this.snoozeTimeSlider.setValue(snoozeTimeValue);
            TextViewBindingAdapter.setText(this.snoozeTimeText, snoozeTimeString);
        }
        if ((dirtyFlags & 0x1c040000L) != 0) {
            TextViewBindingAdapter.setText(this.soundThemeSubtitle, soundThemeString);
        }
        // Uses the combined start-time mask, so any day, transition or alarm time change rewrites
        // this text.
        if ((dirtyFlags & 0x1e584164L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, startTimeString);
        }
        if ((dirtyFlags & 0x1c000008L) != 0) {
            TextViewBindingAdapter.setText(this.stopButtonSubtitle, stopButtonTypeString);
        }
        // A null time writes null text.
        if ((dirtyFlags & 0x18400000L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, alarmTimeString);
        }
        // The transition slider reuses the value unboxed inside the start-time block, which is
        // guaranteed to have run because this mask is a subset of that block's mask.
        if ((dirtyFlags & 0x18100000L) != 0) {
            this.transitionTimeSlider.setValue(transitionTimeValue);
            TextViewBindingAdapter.setText(this.transitionTimeText, transitionTimeString);
        }
        // The vibrate switch is written from the value read in the first compute block.
        if ((dirtyFlags & 0x18000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.vibrate, vibrateChecked);
        }
        if ((dirtyFlags & 0x1c002000L) != 0) {
            TextViewBindingAdapter.setText(this.volumeDownSubtitle, volumeDownActionString);
        }
        // The volume slider and its text are written from the same read.
        if ((dirtyFlags & 0x18000800L) != 0) {
            this.volumeSlider.setValue(volumeValue);
            TextViewBindingAdapter.setText(this.volumeText, volumeString);
        }
        if ((dirtyFlags & 0x1c000200L) != 0) {
            TextViewBindingAdapter.setText(this.volumeUpSubtitle, volumeUpActionString);
        }
        // The wake sound text follows the fragment or view model as well as its own field.
        if ((dirtyFlags & 0x1c001000L) != 0) {
            TextViewBindingAdapter.setText(this.wakeSoundText, wakeSoundString);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AlarmFragment alarmFragment = mAlarmFragment;


        // Reads mAlarmFragment into a local once per tap. Every case checks that local for null,
        // so a tap while no fragment is bound does nothing, and a null-launcher case also does
        // nothing.
        switch(sourceId) {
            // Save button: asks the fragment to save.
            case 15: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.onSave();
                }
                break;
            }
            // Stop button card: opens the stop button type chooser.
            case 9: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showStopButtonTypeDialog();
                }
                break;
            }
            // Volume-up card: opens the volume-up action chooser.
            case 10: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showVolumeUpActionDialog();
                }
                break;
            }
            // Repeat card: opens the repeat mode chooser.
            case 2: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showRepeatModeDialog();
                }
                break;
            }
            // Snooze button card: opens the snooze button type chooser.
            case 8: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showSnoozeButtonTypeDialog();
                }
                break;
            }
            // Volume-down card: opens the volume-down action chooser.
            case 11: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showVolumeDownActionDialog();
                }
                break;
            }
            // Test button: asks the fragment to run its test action.
            case 14: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.onTest();
                }
                break;
            }
            case 5: {
                boolean alarmFragmentJavaLangObjectNull = false;
                ActivityResultLauncher<java.lang.String> getContentWake = null;


                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    getContentWake = alarmFragment.getGetContentWake();

                    // The launcher may be null, for example before the fragment creates it, so the
                    // tap is ignored in that case.
                    if (getContentWake != null) {
                        getContentWake.launch("audio/*");
                    }
                }
                break;
            }
            // Alarm sound card: same flow as the wake sound card, using the separate alarm sound
            // launcher.
            case 6: {
                boolean alarmFragmentJavaLangObjectNull = false;
                ActivityResultLauncher<java.lang.String> getContentAlarm = null;


                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    getContentAlarm = alarmFragment.getGetContentAlarm();

                    if (getContentAlarm != null) {
                        getContentAlarm.launch("audio/*");
                    }
                }
                break;
            }
            // Name card: opens the name picker.
            case 3: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showNamePickerDialog();
                }
                break;
            }
            // Cancel button: asks the fragment to cancel editing.
            case 13: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.onCancel();
                }
                break;
            }
            // On-stop card: opens the on-stop action chooser.
            case 12: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showOnStopActionDialog();
                }
                break;
            }
            // Time card: opens the time picker.
            case 1: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showTimePickerDialog();
                }
                break;
            }
            // Snooze mode card: opens the snooze mode chooser.
            case 7: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showSnoozeModeDialog();
                }
                break;
            }
            // Sound theme card: opens the theme chooser. A new theme reaches the view through the
            // sound theme LiveData and bit 0x40000.
            case 4: {
                boolean alarmFragmentJavaLangObjectNull = false;



                alarmFragmentJavaLangObjectNull = (alarmFragment) != (null);
                if (alarmFragmentJavaLangObjectNull) {


                    alarmFragment.showSoundThemeDialog();
                }
                break;
            }
        }
    }
}
