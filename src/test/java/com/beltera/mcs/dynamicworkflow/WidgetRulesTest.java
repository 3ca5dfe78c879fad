package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.PasswordViewWithVisualAidCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HavingTroubleView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardNumberView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.dynamicworkflow.views.formatters.CardNumberFormatter;
import com.beltera.mcs.dynamicworkflow.views.formatters.SsnFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.PatternTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.widgets.CashButtonGroup;
import com.beltera.mcs.widgets.CashRadioButton;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.RoundedCardImage;
import com.beltera.mcs.widgets.creditscoreprogressbar.CreditScoreProgressIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void widgetsInflateAndCashButtonsSelectOneAtATime() {
        CashButtonGroup group = new CashButtonGroup(activity);
        CashRadioButton twenty = new CashRadioButton(activity);
        CashRadioButton forty = new CashRadioButton(activity);
        twenty.setId(View.generateViewId());
        forty.setId(View.generateViewId());
        group.addView(twenty);
        group.addView(forty);
        AtomicInteger selected = new AtomicInteger(View.NO_ID);
        group.setOnCheckedChangeListener((g, button, checked, id) -> selected.set(id));

        group.check(twenty.getId());
        forty.setChecked(true);
        assertEquals(forty.getId(), selected.get());
        assertFalse(twenty.isChecked());

        MCSCustomDialog dialog = new MCSCustomDialog(activity, "Card locked", "Your card is now locked.", "OK");
        dialog.show();
        assertNotNull(dialog.findViewById(R.id.button1));

        CreditScoreProgressIndicator score = new CreditScoreProgressIndicator(activity);
        score.animateScore(720, 15);
        draw(score);
        draw(new RoundedCardImage(activity));
        draw(new CustomEditText(activity, Robolectric.buildAttributeSet().build()));
    }

    @Test
    public void aTroubleLinkAfterPlainTextShowsTheTextThenTheLink() {
        HavingTroubleView trouble = new HavingTroubleView(activity);
        trouble.setValue("Locked out? {\"=/38\": \"Get help\"}");
        assertEquals("Locked out? Get help", ((TextView) trouble.findViewById(R.id.txt_having_trouble)).getText().toString());
    }

    @Test
    public void aCashButtonCheckedInItsLayoutOpensSelected() {
        CashRadioButton hundred = new CashRadioButton(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true").build());
        assertTrue(hundred.isChecked());
    }

    @Test
    public void aSpacedCardNumberIsShortUntilItHasTheMinimumDigits() {
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CardNumberView card = new CardNumberView(activity);
        card.setFilterAndFormatter(16);
        card.setValidator(13, 16);
        EditText input = card.findViewById(R.id.customTextInputEditText);
        for (char digit : "411111111111".toCharArray()) {
            input.append(String.valueOf(digit));
        }
        assertEquals("4111 1111 1111", input.getText().toString());
        assertFalse(card.isValid());
        input.append("1");
        assertTrue(card.isValid());
    }

    @Test
    public void formattersGroupTheDigitsAndGiveBackTheRawValue() {
        EditText cardNumber = new EditText(activity);
        CardNumberFormatter cardFormatter = new CardNumberFormatter(cardNumber);
        cardNumber.addTextChangedListener(cardFormatter);
        for (char digit : "41111111".toCharArray()) {
            cardNumber.append(String.valueOf(digit));
        }
        assertEquals("4111 1111", cardNumber.getText().toString());
        assertEquals("41111111", cardFormatter.getOriginalString());

        EditText ssn = new EditText(activity);
        SsnFormatter ssnFormatter = new SsnFormatter(ssn);
        ssn.addTextChangedListener(ssnFormatter);
        for (char digit : "123456789".toCharArray()) {
            ssn.append(String.valueOf(digit));
        }
        assertEquals("123-45-6789", ssn.getText().toString());
        assertEquals("123456789", ssnFormatter.getOriginalString());
    }

    @Test
    public void validatorsRefuseEmptyShortAndMismatchedValues() {
        TextView field = new TextView(activity);
        assertFalse(new EmptyTextValidator(field).validate(""));
        assertTrue(new EmptyTextValidator(field).validate("x"));
        TextLengthValidator length = new TextLengthValidator(field, 3, 5);
        assertFalse(length.validate("12"));
        assertTrue(length.validate("123"));
        assertFalse(length.validate("123456"));
        PatternTextValidator email = new PatternTextValidator(field, "[^@]+@[^@]+\\.[a-z]+");
        assertTrue(email.validate("a@b.io"));
        assertFalse(email.validate("a@b"));
    }

    @Test
    public void passwordGuidelinesFollowTheTypedPasswordAndTheRuleRefusesAWeakOne() {
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        StateParameterModel model = new StateParameterModel();
        model.setDisplayLabel("New password");
        model.setMinLength(8);
        model.setMaxLength(32);
        PasswordViewWithVisualAid password = new PasswordViewWithVisualAidCreator(activity).create(model);
        RecyclerView guidelines = password.findViewById(R.id.pwd_guidelines_recyclerView);
        layOut(password);
        assertEquals(3, guidelines.getAdapter().getItemCount());

        password.setPwdText("abcdefgh");
        layOut(password);
        assertTrue(((CheckedTextView) guidelines.getChildAt(0)).isChecked());
        assertTrue(((CheckedTextView) guidelines.getChildAt(1)).isChecked());
        assertFalse(((CheckedTextView) guidelines.getChildAt(2)).isChecked());
        assertFalse(password.isValid());

        password.setPwdText("abcd1234");
        layOut(password);
        assertTrue(((CheckedTextView) guidelines.getChildAt(2)).isChecked());
        assertTrue(password.isValid());
    }

    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 2000);
    }
}
