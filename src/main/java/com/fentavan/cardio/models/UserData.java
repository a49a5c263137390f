package com.fentavan.cardio.models;

/**
 * The user's profile from the personal data form: gender (0 female, 1 male), weight and height
 * with their units, date of birth and three health flags. Stored as JSON ("user_details") and
 * posted on the EventBus to the Me tab.
 */
public class UserData {
    private int gender;
    private float weight;
    private float height;
    private String dateOfBirth;
    // The form starts in kg and inches (UserPersonalDataActivity's isKgUnit and isMetricHeight).
    private String weightUnit = "kg";
    private String heightUnit = "in";
    private boolean heartPatient;
    private boolean onMedication;
    private boolean smoker;

    public UserData() {
    }

    public UserData(int gender, float weight, float height, String dateOfBirth, String weightUnit,
                    String heightUnit, boolean heartPatient, boolean onMedication, boolean smoker) {
        this.gender = gender;
        this.weight = weight;
        this.height = height;
        this.dateOfBirth = dateOfBirth;
        this.weightUnit = weightUnit;
        this.heightUnit = heightUnit;
        this.heartPatient = heartPatient;
        this.onMedication = onMedication;
        this.smoker = smoker;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setHeartPatient(boolean heartPatient) {
        this.heartPatient = heartPatient;
    }

    public void setOnMedication(boolean onMedication) {
        this.onMedication = onMedication;
    }

    public void setSmoker(boolean smoker) {
        this.smoker = smoker;
    }

    /** The heart-condition flag: the form then suggests no plan level. */
    public boolean isHeartPatient() {
        return heartPatient;
    }

    /** The medication flag: with a normal BMI it leads to the Intermediate plan. */
    public boolean isOnMedication() {
        return onMedication;
    }

    /** The smoker flag: with a normal BMI it also leads to the Intermediate plan. */
    public boolean isSmoker() {
        return smoker;
    }
}
