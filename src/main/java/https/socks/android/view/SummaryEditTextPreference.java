/*
 * An EditTextPreference whose summary always shows its current text, falling back to the summary
 * it had at creation when the text is null or empty.
 */
package https.socks.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class SummaryEditTextPreference extends EditTextPreference {
    /**
     * Set after the super constructor returns, so it holds the summary defined for the preference
     * at creation.
     */
    public CharSequence summaryDefault = getSummary();

    public SummaryEditTextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, org.tunnelcore.qt.R.attr.editTextPreferenceStyle);
        summaryDefault = getSummary();
    }

    @SuppressWarnings("SameParameterValue")
    public SummaryEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        // Every text change also refreshes the summary through the override below.
        setSummary(text);
    }

    @Override
    public void setSummary(CharSequence summary) {
        // an empty or missing value falls back to the summary set at creation
        super.setSummary(summary == null || summary.toString().isEmpty() ? summaryDefault : summary);
    }
}
