package app.mapper;

import app.model.Gender;
import jp.calterio.android.quocardpay.R;

/**
 * Maps the attribute form's gender radio buttons to {@link Gender} and back.
 */
public final class GenderMapper {
    private GenderMapper() {
    }

    /** The gender of the checked button; no button checked (-1) or any other id is NotSelected. */
    public static Gender toGender(int checkedRadioButtonId) {
        if (checkedRadioButtonId == R.id.attribute_gender_man) {
            return Gender.Man;
        } else if (checkedRadioButtonId == R.id.attribute_gender_woman) {
            return Gender.Woman;
        } else if (checkedRadioButtonId == R.id.attribute_gender_no_answer) {
            return Gender.NoAnswer;
        }
        // Any id not listed, including -1 for no selection, gives NotSelected rather than failing.
        return Gender.NotSelected;
    }

    /** The button to check for a gender; NotSelected and null give -1, which checks none. */
    public static int toRadioId(Gender gender) {
        // The two methods round-trip: toGender(toRadioId(g)) returns g for each listed gender, and
        // null comes back as NotSelected.
        if (gender == Gender.Man) {
            return R.id.attribute_gender_man;
        } else if (gender == Gender.Woman) {
            return R.id.attribute_gender_woman;
        } else if (gender == Gender.NoAnswer) {
            return R.id.attribute_gender_no_answer;
        }
        // -1 is what RadioGroup reports for no selection, and check(-1) clears it.
        return -1;
    }
}
