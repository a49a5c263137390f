/*
 * Collects weight, height, birth date, gender and health conditions in two steps, stores them in
 * preferences and a UserData object, and suggests a training level. Radio and checkbox clicks
 * write their value to both stores at once; ok_next validates the typed fields, saves them,
 * computes BMI and swaps in the conditions step. ok_done picks a level and tv_ok then opens the
 * day plan or closes. The skip buttons post userData, serialize it to user_details and open the
 * main screen, writing fixed defaults when nothing was saved. An edit extra makes onCreate prefill
 * the form from preferences.
 */
package com.fentavan.cardio.views.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentavan.cardio.managers.ActivityNavigator;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.models.UserData;
import com.workoutapps.cardio.training.app.R;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import app.databinding.AbstractFormBinding;
import utils.AppConstants;
import callbacks.AdCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserPersonalDataActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "UserPersonalDataActivity";
    AbstractFormBinding binding;
    UserData userData;
    Calendar calendar;
    /**
     * Writes the picked date into calendar and refreshes the label, so the next dialog opens on
     * the last picked date rather than the initial one.
     */
    DatePickerDialog.OnDateSetListener dateSetListener=new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateLabel();
        }
    };
    /**
     * True when heights are in centimetres; false by default, so until a height radio is clicked
     * calculateBmi treats the height as inches.
     */
    private boolean isMetricHeight;
    /**
     * Set only by calculateBmi from ok_next; it stays 0 before that, and 0 falls into the under-18
     * Beginner branch of showSuggestedPlan.
     */
    private float bmi;
    /**
     * showSuggestedPlan sets at most one of these true; all stay false for heart patients, which
     * makes tv_ok just finish.
     */
    private boolean isBeginner,isIntermediate,isAdvance;
    /**
     * True when the launching intent carries an edit extra, whatever its value; it drives
     * prefilling and the early exit of the skip buttons.
     */
    private boolean isEditing=false;
    /**
     * Becomes true once ok_next has validated and stored the typed fields; the skip buttons use it
     * to choose between the entered values and fixed defaults.
     */
    private boolean isDataSaved=false;
    /**
     * Mirrors the weight radio; true by default, so the weight is taken as kilograms until lb is
     * clicked.
     */
    private boolean isKgUnit=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /*---------------------- Status bar color -------------------------*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_data);

        // With ads removed the ad area is hidden; the banner callback only clears the loading
        // shimmer once an ad loads.
        if (PrefsManager.getInstance().isFlagSet(AppConstants.ADS_REMOVED)) {
            binding.clAd.setVisibility(View.GONE);
        }


        AdManager.getInstance().loadBannerAd(this, binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.loadingShimmer.setVisibility(View.GONE);
            }
        });

        userData=new UserData();
        calendar=Calendar.getInstance();
        // Starts the date picker 15 years before today until the user picks a date.
        calendar.add(Calendar.YEAR,-15);

        if(getIntent()!=null){
            isEditing=getIntent().hasExtra("edit");
        }

        // Listeners must be wired before loadSavedData, because its performClick calls only reach
        // onClick once the radios point to this activity.
        setClickListeners();
        loadSavedData();
    }

    /**
     * Hides both form layouts and shows the message layout, then chooses a level: heart patients
     * get no level and no suggested_plan write; a BMI above 30 or below 18 gives Beginner (1);
     * otherwise medication or smoking gives Intermediate (2), and neither gives Advance (3). For
     * example 75 kg and 170 cm give a BMI near 25.95, so a non-smoker on no medication gets
     * Advance. Each level overwrites any suggested_plan the medication checkbox wrote.
     */
    private void showSuggestedPlan() {


        if (userData.isHeartPatient()) {
            binding.personalDetailsLayout.setVisibility(View.GONE);
            binding.preConditionsLayout.setVisibility(View.GONE);
            binding.layoutMessage.setVisibility(View.VISIBLE);
        } else {
            //Over Weight and Under Weight user
            if (bmi > 30 || bmi < 18) {
                Log.d(TAG, "checkUserStatus: Beginner");
                PrefsManager.getInstance().setInt("suggested_plan", 1);
                binding.personalDetailsLayout.setVisibility(View.GONE);
                binding.preConditionsLayout.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("According to your personal information, system suggest you to perform some Beginner level exercises. So that you can get better result as per your physical conditions.");
                ForegroundColorSpan foregroundColorSpanPrimary = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                // Characters 75 to 89 colour "Beginner level": the text before it ends with "some
                // " at 75 characters, and "Beginner level" is 14 long.
                spannableString.setSpan(foregroundColorSpanPrimary, 75, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvInfoText.setText(spannableString);
                binding.tvOk.setText("Start Exercise");

                isBeginner = true;
                isIntermediate = false;
                isAdvance = false;
                binding.layoutMessage.setVisibility(View.VISIBLE);
            } else {
                if (userData.isOnMedication()|| userData.isSmoker()) {
                    Log.d(TAG, "checkUserStatus: Intermediate");
                    binding.personalDetailsLayout.setVisibility(View.GONE);
                    binding.preConditionsLayout.setVisibility(View.GONE);
                    SpannableString spannableString = new SpannableString("According to your personal information, system suggest you to perform some Intermediate level exercises. So that you can get better result as per your physical conditions.");
                    ForegroundColorSpan foregroundColorSpanPrimary = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                    // Same start as the Beginner text; "Intermediate level" is 18 characters, so
                    // the span ends at 93.
                    spannableString.setSpan(foregroundColorSpanPrimary, 75, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvInfoText.setText(spannableString);
                    binding.tvOk.setText("Start Exercise");

                    isBeginner = false;
                    isIntermediate = true;
                    isAdvance = false;
                    binding.layoutMessage.setVisibility(View.VISIBLE);

                    PrefsManager.getInstance().setInt("suggested_plan", 2);

                } else {
                    Log.d(TAG, "checkUserStatus: Advance");
                    binding.personalDetailsLayout.setVisibility(View.GONE);
                    binding.preConditionsLayout.setVisibility(View.GONE);
                    SpannableString spannableString = new SpannableString("According to your personal information, system suggest you can perform Advance level exercises. For further detail consult with your doctor.");
                    binding.tvOk.setText("Start Exercise");

                    ForegroundColorSpan foregroundColorSpanPrimary = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                    // This sentence reads "can perform ", so "Advance level" starts at 71 and its
                    // 13 characters end at 84.
                    spannableString.setSpan(foregroundColorSpanPrimary, 71, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvInfoText.setText(spannableString);

                    isBeginner = false;
                    isIntermediate = false;
                    isAdvance = true;
                    binding.layoutMessage.setVisibility(View.VISIBLE);

                    PrefsManager.getInstance().setInt("suggested_plan", 3);

                }
            }

        }


    }

    /**
     * Locale.US keeps month abbreviations in English, e.g. 21-Mar-2000, and userData receives the
     * same text the field shows.
     */
    private void updateDateLabel(){
        String myFormat="dd-MMM-yyyy";

        SimpleDateFormat dateFormat=new SimpleDateFormat(myFormat,Locale.US);
        binding.dateOfBirth.setText(dateFormat.format(calendar.getTime()));
        userData.setDateOfBirth(dateFormat.format(calendar.getTime()));


    }
    /**
     * Converts to pounds and inches, then applies BMI = lb / in² × 703. Example: 75 kg and 170 cm
     * become about 165.35 lb and 66.93 in, giving 165.35 / 4479.6 × 703 ≈ 25.95, the same as 75 /
     * 1.7². The isKgUnit and isMetricHeight flags, not userData's units, decide the conversion, so
     * they must match the radios.
     */
    public void calculateBmi(float weight,float height){
        // convert kg to lb
        if(isKgUnit)
            weight=(float)(weight*2.20462);

        if(isMetricHeight)
            height=(float)(height/2.54);

        // BMI= (weight*703)/(height*height)   if in inch lbs
        bmi=weight/(height*height)*703;
    }
    /**
     * Checks weight, then height, then date of birth, stopping at the first problem with a toast
     * and returning false. Range limits exclude both ends, so 7 kg or 245 cm is rejected while 7.5
     * kg or 244 cm passes; ranges apply only when userData's unit is exactly kg or lb, cm or in,
     * and any other unit skips them.
     */
    public boolean validateInputs(){
        // A lone decimal point, which the number field accepts, counts as no entry.
        if(!binding.weight.getText().toString().replace(".", "").equals("")){


            if(userData.getWeightUnit().equals("kg"))
            {
                if(Float.valueOf(binding.weight.getText().toString())<=7||Float.valueOf(binding.weight.getText().toString())>=400) {
                    Toast.makeText(UserPersonalDataActivity.this, "Enter Valid Weight(7 kg to 400 kg)", Toast.LENGTH_LONG).show();
                    binding.weight.setFocusable(true);
                    return false;
                }
            }
            else if(userData.getWeightUnit().equals("lb"))
            {
                if(Float.valueOf(binding.weight.getText().toString())<=15||Float.valueOf(binding.weight.getText().toString())>=880) {
                    Toast.makeText(UserPersonalDataActivity.this, "Enter Valid Weight(15 lb to 880 lb)", Toast.LENGTH_LONG).show();
                    binding.weight.setFocusable(true);
                    return false;
                }
            }

            if(!binding.height.getText().toString().replace(".", "").equals("")){


                if(userData.getHeightUnit().equals("cm"))
                {
                    if(Float.valueOf(binding.height.getText().toString())<=30||Float.valueOf(binding.height.getText().toString())>=245) {
                        Toast.makeText(UserPersonalDataActivity.this, "Enter Valid Height(30 cm to 245 cm)", Toast.LENGTH_LONG).show();
                        binding.height.setFocusable(true);
                        return false;
                    }
                }
                else if(userData.getHeightUnit().equals("in"))
                {
                    if(Float.valueOf(binding.height.getText().toString())<=12||Float.valueOf(binding.height.getText().toString())>=96) {
                        Toast.makeText(UserPersonalDataActivity.this, "Enter Valid Height(12 in to 96 in)", Toast.LENGTH_LONG).show();
                        binding.height.setFocusable(true);
                        return false;
                    }
                }



                // Only non-emptiness is checked here; the date text is not parsed, and the else
                // branch is the failure path.
                if (!binding.dateOfBirth.getText().toString().equals("")) {

                } else {
                    Toast.makeText(UserPersonalDataActivity.this, "Enter your Date of Birth", Toast.LENGTH_LONG).show();
                    binding.dateOfBirth.setFocusable(true);
                    return false;
                }
            }else
            {
                Toast.makeText(UserPersonalDataActivity.this,"Enter your Height",Toast.LENGTH_LONG).show();
                binding.height.setFocusable(true);
                return false;
            }
        }else
        {
            Toast.makeText(UserPersonalDataActivity.this,"Enter your Weight",Toast.LENGTH_LONG).show();
            binding.weight.setFocusable(true);
            return false;
        }
        return true;

    }

    /**
     * One handler serves every control; onClick switches on the view id.
     */
    public void setClickListeners(){
        binding.dateOfBirth.setOnClickListener(this);
        binding.okNext.setOnClickListener(this);
        binding.okDone.setOnClickListener(this);
        binding.selectDate.setOnClickListener(this);
        binding.weightKg.setOnClickListener(this);
        binding.weightLb.setOnClickListener(this);
        binding.heightCm.setOnClickListener(this);
        binding.heightIn.setOnClickListener(this);
        binding.genderMale.setOnClickListener(this);
        binding.genderFemale.setOnClickListener(this);
        binding.cbHeartPatient.setOnClickListener(this);
        binding.cbMedication.setOnClickListener(this);
        binding.cbSmoker.setOnClickListener(this);
        binding.okSkip1.setOnClickListener(this);
        binding.okSkip2.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);


    }

    /**
     * Runs only in edit mode and copies stored values into both the widgets and userData. Weight
     * and height come back as floats, so a stored 75 shows as 75.0. A stored gender other than 0
     * or 1 leaves both gender radios unchecked, and with no stored unit the radios fall back to
     * inches and kilograms.
     */
    public void loadSavedData(){
        if(isEditing){
            binding.dateOfBirth.setText(PrefsManager.getInstance().getString("date_of_birth"));
            binding.weight.setText(PrefsManager.getInstance().getFloat("weight")+"");
            binding.height.setText(PrefsManager.getInstance().getFloat("height")+"");
            // Gender 0 is female and 1 male.
            if(PrefsManager.getInstance().getInt("gender",0)==0)binding.genderFemale.setChecked(true);
            else if(PrefsManager.getInstance().getInt("gender",0)==1)binding.genderMale.setChecked(true);
            if(PrefsManager.getInstance().getStringWithDefault("height_unit","in").equals("cm"))binding.heightCm.setChecked(true);
            else binding.heightIn.setChecked(true);
            if(PrefsManager.getInstance().getStringWithDefault("weight_unit","kg").equals("kg"))binding.weightKg.setChecked(true);
            else binding.weightLb.setChecked(true);
            binding.cbHeartPatient.setChecked(PrefsManager.getInstance().getBoolean("is_heart_patient",false));
            binding.cbMedication.setChecked(PrefsManager.getInstance().getBoolean("is_on_mediation",false));
            binding.cbSmoker.setChecked(PrefsManager.getInstance().getBoolean("is_smoker",false));
            userData.setDateOfBirth(PrefsManager.getInstance().getString("date_of_birth"));
            userData.setWeight(PrefsManager.getInstance().getFloat("weight"));
            userData.setHeight(PrefsManager.getInstance().getFloat("height"));
            userData.setHeightUnit(PrefsManager.getInstance().getString("height_unit"));
            userData.setWeightUnit(PrefsManager.getInstance().getString("weight_unit"));
            userData.setGender(PrefsManager.getInstance().getInt("gender",0));
            userData.setHeartPatient(PrefsManager.getInstance().getBoolean("is_heart_patient",false));
            userData.setOnMedication(PrefsManager.getInstance().getBoolean("is_on_mediation",false));
            userData.setSmoker(PrefsManager.getInstance().getBoolean("is_smoker",false));
            // Clicking the checked unit radios sets the BMI conversion and userData's units as the user's clicks do.
            (binding.heightCm.isChecked() ? binding.heightCm : binding.heightIn).performClick();
            (binding.weightKg.isChecked() ? binding.weightKg : binding.weightLb).performClick();

        }
    }

    @Override
    public void onBackPressed() {
        // Closes without saving anything further; values already written by radio and checkbox
        // clicks stay in preferences.
        finish();
    }

    @Override
    public void onClick(View v) {

        // Only the date cases assign a dialog; it is shown after the switch.
        Dialog dialog=null;
        switch (v.getId()){
            case R.id.iv_back:{
                finish();
                break;
            }
            case R.id.ok_next:{
                // Nothing is stored unless validation passes; on success the typed text goes to
                // userData and preferences, BMI is computed, and the conditions step replaces the
                // details step.
                if(validateInputs())
                {
                    userData.setWeight(Float.valueOf(binding.weight.getText().toString()));
                    userData.setHeight(Float.valueOf(binding.height.getText().toString()));
                    userData.setDateOfBirth(binding.dateOfBirth.getText().toString());

                    PrefsManager.getInstance().setFloat("weight",Float.valueOf(binding.weight.getText().toString()));
                    PrefsManager.getInstance().setFloat("height",Float.valueOf(binding.height.getText().toString()));
                    PrefsManager.getInstance().setString("date_of_birth",binding.dateOfBirth.getText().toString());
                    calculateBmi(Float.parseFloat(binding.weight.getText().toString()),Float.parseFloat(binding.height.getText().toString()));


                    binding.personalDetailsLayout.setVisibility(View.INVISIBLE);
                    binding.preConditionsLayout.setVisibility(View.VISIBLE);
                    isDataSaved=true;
                }
                break;
            }
            case R.id.ok_skip_2:
            case R.id.ok_skip_1:{

                // Posted before any branch, so subscribers receive userData in every skip path,
                // including the edit exit that saves nothing more.
                EventBus.getDefault().post(userData);
                if(!isDataSaved) {
                    // Editing without a completed ok_next leaves preferences as they are, apart
                    // from values earlier clicks wrote, and returns before reaching the main
                    // screen.
                    if(isEditing){
                        AdManager.getInstance().showInterstitialAd(UserPersonalDataActivity.this);
                        finish();
                        return;
                    }

                    // user skipped form.
                    PrefsManager.getInstance().setBoolean("is_user_details_completed", true);
                    Gson serializer = new Gson();
                    // user detail
                    PrefsManager.getInstance().setInt("gender", 1);
                    PrefsManager.getInstance().setString("date_of_birth", "21-Mar-2000");
                    // units
                    PrefsManager.getInstance().setString("height_unit", "in");
                    PrefsManager.getInstance().setString("weight_unit", "kg");
                    // default height and weight
                    PrefsManager.getInstance().setFloat("height", 66);
                    PrefsManager.getInstance().setFloat("weight", 75);
                    // health and others
                    PrefsManager.getInstance().setBoolean("is_heart_patient", false);
                    PrefsManager.getInstance().setBoolean("is_on_mediation", false);
                    PrefsManager.getInstance().setBoolean("is_smoker", false);
                    // The same defaults go into the serialized UserData, so user_details agrees
                    // with the separate keys written above.
                    String userDataString = serializer.toJson(new UserData(1, 75, 66, "21-Mar-2000", "kg", "in", false, false, false),
                            UserData.class);

                    PrefsManager.getInstance().setString("user_details", userDataString);
                    ActivityNavigator.getInstance().navigate(this, MainActivity.class, false);

                }else
                {

                    // Saved path: the health flags are stored as the checkboxes show them.
                    userData.setOnMedication(binding.cbMedication.isChecked());
                    userData.setHeartPatient(binding.cbHeartPatient.isChecked());
                    userData.setSmoker(binding.cbSmoker.isChecked());
                    PrefsManager.getInstance().setBoolean("is_heart_patient", binding.cbHeartPatient.isChecked());
                    PrefsManager.getInstance().setBoolean("is_on_mediation", binding.cbMedication.isChecked());
                    PrefsManager.getInstance().setBoolean("is_smoker", binding.cbSmoker.isChecked());
                    PrefsManager.getInstance().setBoolean("is_user_details_completed", true);

                    Gson serializer = new Gson();
                    // userData by now holds the typed fields from ok_next plus the units, gender
                    // and flags set by clicks and the lines above.
                    String userDataString = serializer.toJson(userData,
                            UserData.class);


                    PrefsManager.getInstance().setString("user_details", userDataString);
                    ActivityNavigator.getInstance().navigate(this, MainActivity.class, false);
                }
                break;
            }
            case R.id.gender_male:{
                PrefsManager.getInstance().setInt("gender",1);
                userData.setGender(1);
                break;
            }
            case R.id.gender_female:{
                PrefsManager.getInstance().setInt("gender",0);
                userData.setGender(0);
                break;
            }
            case R.id.height_cm:{
                // Height radios set both the flag calculateBmi reads and the stored unit, so the
                // unit must be chosen before ok_next for the BMI to use it.
                isMetricHeight=true;
                userData.setHeightUnit("cm");
                PrefsManager.getInstance().setString("height_unit","cm");
                break;
            }
            case R.id.height_in:{
                isMetricHeight=false;
                PrefsManager.getInstance().setString("height_unit","in");
                userData.setHeightUnit("in");
                break;
            }
            case R.id.cb_heart_patient:{
                if(binding.cbHeartPatient.isChecked()){
                    userData.setHeartPatient(true);
                    PrefsManager.getInstance().setBoolean("is_heart_patient",true);

                }else {
                    userData.setHeartPatient(false);
                    PrefsManager.getInstance().setBoolean("is_heart_patient",false);
                }
                break;
            }
            case R.id.cb_medication:{
                // The medication box also sets suggested_plan to 1 or 0 at once; showSuggestedPlan
                // later overwrites it with the chosen level.
                if(binding.cbMedication.isChecked()){
                    userData.setOnMedication(true);
                    PrefsManager.getInstance().setBoolean("is_on_mediation",true);
                    PrefsManager.getInstance().setInt("suggested_plan", 1);

                }
                else {
                    userData.setOnMedication(false);
                    PrefsManager.getInstance().setBoolean("is_on_mediation",false);
                    PrefsManager.getInstance().setInt("suggested_plan", 0);

                }
                break;
            }
            case R.id.cb_smoker:{
                if(binding.cbSmoker.isChecked()){
                    userData.setSmoker(true);
                    PrefsManager.getInstance().setBoolean("is_smoker",true);

                }
                else {
                    userData.setSmoker(false);
                    PrefsManager.getInstance().setBoolean("is_smoker",false);

                }
                break;
            }
            case R.id.select_date:
            case R.id.date_of_birth:{

                // Opens on calendar's current date: 15 years back at first, then the last picked
                // date.
                dialog = new DatePickerDialog(UserPersonalDataActivity.this, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                break;
            }
            case R.id.weight_lb:

            {

                // isKgUnit feeds calculateBmi while validateInputs reads userData's unit, so both
                // are set here together.
                isKgUnit=false;
                PrefsManager.getInstance().setString("weight_unit","lb");
                userData.setWeightUnit("lb");
                break;
            }
            case R.id.weight_kg:
            {

                isKgUnit=true;
                PrefsManager.getInstance().setString("weight_unit","kg");
                userData.setWeightUnit("kg");
                break;
            }
            case R.id.ok_done:{
                // Uses the bmi from the last ok_next and the current userData flags.
                showSuggestedPlan();
                break;
            }
            case R.id.tv_ok:{

                // A suggested level opens the day plan; heart patients, who get no level, just
                // close the screen.
                if(isBeginner||isIntermediate||isAdvance)
                {
                    startActivity(new Intent(this, PlanExerciseDaysActivity.class));
                    finish();
                }

                else finish();
            }

        }
        if(dialog!=null)dialog.show();
    }
}
