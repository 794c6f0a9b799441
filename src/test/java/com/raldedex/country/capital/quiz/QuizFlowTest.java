/*
 * Drives the real app under Robolectric against the bundled quiz.json: each test starts
 * MainActivity, taps rows by sending touch events, and checks what the fragment in R.id.frame
 * shows. tap sends a down-up pair and drains the main looper, shown finds the top list and forces
 * a fixed layout so its view holders exist, and row reads a bound row from it. Scores are read
 * back through the dogru and yanlis integers in SharedPrefManager, and images by polling until
 * Picasso sets a drawable.
 */
package com.raldedex.country.capital.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldedex.country.capital.quiz.Fragments.Category_Fragment;
import com.raldedex.country.capital.quiz.Fragments.IT_Fragment;
import com.raldedex.country.capital.quiz.Fragments.TI_Fragment;
import com.raldedex.country.capital.quiz.Fragments.TT_Fragment;
import com.raldedex.country.capital.quiz.Fragments.Test_Fragment;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The quiz as a person goes through it: from MainActivity's languages to categories, tests and
 * the three kinds of question cards.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    /**
     * Set anew by start before each test.
     */
    MainActivity activity;

    @Before
    public void start() {
        // The host's step: Picasso's provider gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setupActivity runs create, start and resume, so the language list is bound before any
        // test reads it.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startListsEveryLanguageWithItsImage() {
        RecyclerView list = shown();
        // English comes before Türkçe because the rows keep quiz.json's order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertText(row(0), R.id.lang_name, "English");
        assertText(row(0), R.id.lang_short_name, "EN");
        assertText(row(1), R.id.lang_name, "Türkçe");
        assertText(row(1), R.id.lang_short_name, "TR");
        awaitImage(row(0).findViewById(R.id.lang_img));
        awaitImage(row(1).findViewById(R.id.lang_img));
    }

    @Test
    public void languageShowsOnlyItsCategories() {
        // Row 0 is English; only its three categories may appear.
        tap(row(0), R.id.lang_linear);
        assertTrue(screen() instanceof Category_Fragment);
        assertRows(R.id.cat_name, "Capitals", "Guess the country", "Find the flag");
        for (int i = 0; i < 3; i++) {
            awaitImage(row(i).findViewById(R.id.cat_img));
        }
    }

    @Test
    public void categoryShowsOnlyItsTestsAndBackLeadsToLanguages() {
        // Row 1 on each list: Türkçe, then its second category.
        tap(row(1), R.id.lang_linear);
        tap(row(1), R.id.cat_linear);
        assertTrue(screen() instanceof Test_Fragment);
        assertText(screen().getView(), R.id.heading, "Ülkeyi bil");
        assertRows(R.id.test_name, "Bayraklar 1", "Bayraklar 2");

        activity.onBackPressed();
        // Robolectric runs the back stack pop on the paused main looper; idling it applies the pop
        // before screen() reads the frame.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof Category_Fragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With both screens popped the frame is empty, so shown() falls back to MainActivity's
        // lang_list.
        assertEquals(null, screen());
        assertText(row(0), R.id.lang_name, "English");
    }

    @Test
    public void textTextTestShowsItsQuestionsAndScoresEachCard() {
        // English, its first category (Capitals), its first test: these open TT_Fragment.
        openTest(0, 0, 0);
        assertTrue(screen() instanceof TT_Fragment);
        assertText(screen().getView(), R.id.heading, "Europe");
        assertRows(R.id.q_url, "What is the capital of France?", "What is the capital of Italy?");
        // Checks an option's text as well: the France card offers Rome as c.
        assertText(row(0), R.id.c, "Rome");
        // France: a (Paris) is right. Italy: b (Rome) is right, d is wrong.
        assertScoring(new int[]{R.id.a, R.id.b, R.id.c, R.id.d}, 0, 3, 1,
                R.id.true_txt, R.id.false_txt);
    }

    @Test
    public void imageTextTestShowsItsQuestionsAndScoresEachCard() {
        // English's second category (Guess the country), second test: an image_text test, so the
        // question is an image and the options are text.
        openTest(0, 1, 1);
        assertTrue(screen() instanceof IT_Fragment);
        assertText(screen().getView(), R.id.heading, "Flags 2");
        // Option b is the readable text here, since q_url shows as an image.
        assertRows(R.id.b_it, "Japan", "Brazil");
        awaitImage(row(1).findViewById(R.id.q_url_it));
        // Japan: b is right. Brazil: b is right, a is wrong.
        assertScoring(new int[]{R.id.a_it, R.id.b_it, R.id.c_it, R.id.d_it}, 1, 0, 1,
                R.id.true_txt_it, R.id.false_txt_it);
    }

    @Test
    public void textImageTestShowsItsQuestionsAndScoresEachCard() {
        // Türkçe's third category, first test: a text_image test whose options are images, so
        // option d's picture is awaited.
        openTest(1, 2, 0);
        assertTrue(screen() instanceof TI_Fragment);
        assertRows(R.id.q_url_ti, "Hangisi Fransa'nın bayrağıdır?",
                "Hangisi İspanya'nın bayrağıdır?");
        awaitImage(row(0).findViewById(R.id.d_ti));
        // France: b is right. Spain: d is right, c is wrong.
        assertScoring(new int[]{R.id.a_ti, R.id.b_ti, R.id.c_ti, R.id.d_ti}, 1, 2, 3,
                R.id.true_txt_ti, R.id.false_txt_ti);
    }

    @Test
    public void unknownCategoryTypeOpensNothing() {
        tap(row(0), R.id.lang_linear);
        tap(row(0), R.id.cat_linear);
        // Replaces the saved cat_type with a kind outside text_text, image_text and text_image
        // just before the test row is tapped.
        SharedPrefManager.getInstance(activity).saveString("cat_type", "image_image");
        Fragment tests = screen();
        tap(row(0), R.id.test_linear);
        // The same fragment instance shows that the tap put nothing new in the frame.
        assertEquals(tests, screen());
    }

    /**
     * Taps the right option of the first card, then another one of it, rebinds its view, then
     * taps a wrong option of the second card: each card is judged against its own answer, and only
     * its first tap counts.
     */
    void assertScoring(int[] options, int rightFirst, int wrongSecond, int rightSecond,
                       int trueCount, int falseCount) {
        // Indexes into options pick each card's right and wrong choices; the totals are read from
        // the same preferences the cards write.
        SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
        View first = row(0), second = row(1);
        tap(first, options[rightFirst]);
        assertBackground(first, options[rightFirst], R.drawable.green_button);
        assertEquals(1, prefs.getValueInteger("dogru"));
        assertText(first, trueCount, "1");
        for (int option : options) {
            assertFalse(first.findViewById(option).isClickable());
        }
        // (rightFirst + 1) % 4 picks a different option on the same card, wrapping from d to a:
        // rightFirst 3 gives 0.
        tap(first, options[(rightFirst + 1) % 4]);
        // Neither total moves, because the first tap locked the card.
        assertEquals(1, prefs.getValueInteger("dogru"));
        assertEquals(0, prefs.getValueInteger("yanlis"));

        // The first card's view, reused for the unanswered second question, shows no marks and
        // takes taps; bound to the first question again, it stays locked.
        RecyclerView list = shown();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(first);
        // Binds the first card's view to question 1, as scrolling would reuse it.
        list.getAdapter().bindViewHolder(holder, 1);
        for (int option : options) {
            View view = first.findViewById(option);
            Drawable background = view.getBackground();
            assertTrue(view.isClickable());
            assertTrue(background == null
                    || shadowOf(background).getCreatedFromResId() != R.drawable.green_button);
        }
        list.getAdapter().bindViewHolder(holder, 0);
        // After rebinding to question 0 the card must still be locked, so this tap passes without
        // counting.
        tap(first, options[rightFirst]);
        assertEquals(1, prefs.getValueInteger("dogru"));

        // A wrong tap marks itself red and the card's right option green, adding to yanlis only.
        tap(second, options[wrongSecond]);
        assertBackground(second, options[wrongSecond], R.drawable.red_button);
        assertBackground(second, options[rightSecond], R.drawable.green_button);
        assertEquals(1, prefs.getValueInteger("yanlis"));
        assertEquals(1, prefs.getValueInteger("dogru"));
        assertText(second, falseCount, "1");
    }

    /**
     * Each index is an adapter position on the list shown at that step.
     */
    void openTest(int language, int category, int test) {
        tap(row(language), R.id.lang_linear);
        tap(row(category), R.id.cat_linear);
        tap(row(test), R.id.test_linear);
    }

    Fragment screen() {
        // null while only the language list shows.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The list on top, laid out. */
    RecyclerView shown() {
        // Runs pending fragment transactions and bindings first.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen() == null ? activity.findViewById(R.id.lang_list)
                : screen().getView().findViewById(R.id.list);
        // The list is measured and laid out by hand at 1080x1920 so view holders exist to be
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    View row(int position) {
        // A position with no laid-out holder makes this throw a NullPointerException, failing the
        // test.
        return shown().findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's touch: a view that is not clickable lets it pass without a click. */
    void tap(View row, int id) {
        View view = row.findViewById(id);
        // Down then up at (1, 1), inside the view's bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The view posts its click to the main looper rather than running it at once, so idling
        // makes the click and any transaction it starts finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void assertRows(int id, String... texts) {
        // The counts must match exactly, so an extra row also fails.
        assertEquals(texts.length, shown().getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) {
            assertText(row(i), id, texts[i]);
        }
    }

    static void assertText(View view, int id, String text) {
        assertEquals(text, ((TextView) view.findViewById(id)).getText().toString());
    }

    static void assertBackground(View row, int id, int drawable) {
        // Compares the resource id the background was inflated from, since two drawables of one
        // resource need not be equal objects.
        assertEquals(drawable,
                shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId());
    }

    /** Picasso decodes in the background and hands the image over through the main looper. */
    static void awaitImage(ImageView imageView) {
        // At most 100 rounds of 20 ms real sleep each, about 2 s of wall time for Picasso's worker
        // thread.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Advances Robolectric's clock and runs due main looper tasks, which is where
            // Picasso's result is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Fails when no image arrived within the rounds.
        assertNotNull(imageView.getDrawable());
    }
}
