/*
 * Shows a feedback form bound through data binding and, on submit, builds an email from the ticked
 * areas and the trimmed free text. It hands that email to an email app through a mailto intent,
 * thanks the user and closes. If nothing is ticked and the text is blank, it shows an error on the
 * text field and keeps the form open.
 */
package com.fentavan.cardio.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.workoutapps.cardio.training.app.R;

import app.databinding.FeedbackBinding;

/**
 * Feedback form: three areas to tick (design, functionality, performance) and a free text. Submit
 * hands them to an email app and closes the form.
 */
public class FeedbackActivity extends AppCompatActivity {

    private FeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before onSubmitClick runs, because that method reads every check
        // box and the text field through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setActivity(this);
    }

    /**
     * Nothing ticked and no text keeps the form open with an error on the text field.
     */
    public void onSubmitClick() {
        // Each ticked area adds its label and a newline, in the order design, functionality,
        // performance; for example, design and performance give "Design\nPerformance\n".
        StringBuilder areas = new StringBuilder();
        if (binding.designCheckBox.isChecked()) areas.append(binding.designCheckBox.getText()).append('\n');
        if (binding.functionalityCheckBox.isChecked()) areas.append(binding.functionalityCheckBox.getText()).append('\n');
        if (binding.performanceCheckBox.isChecked()) areas.append(binding.performanceCheckBox.getText()).append('\n');
        // Trimming makes whitespace-only text count as empty in the check below.
        String text = binding.feedbackEditText.getText() == null ? "" : binding.feedbackEditText.getText().toString().trim();
        if (areas.length() == 0 && TextUtils.isEmpty(text)) {
            binding.feedbackLayout.setError("Tick an area or write your feedback");
            return;
        }
        // Clears an error left by an earlier empty submit.
        binding.feedbackLayout.setError(null);

        // The mailto data with no address limits the chooser to email apps and leaves the
        // recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
        // The labels come first, then the text, so "Design\n" plus "slow start" gives
        // "Design\nslow start".
        intent.putExtra(Intent.EXTRA_TEXT, areas + text);
        try {
            startActivity(intent);
            Toast.makeText(this, R.string.thanks_feedback, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show();
        }
        // Runs after either toast, so the form closes even when no email app was found.
        finish();
    }
}
