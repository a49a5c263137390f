/*
 * Supplies ViewPager pages of tips in one of two modes fixed at construction: benefits or
 * cautions. Every page inflates the same layout and fills a heading, body text and image, each
 * taken from a parallel array at the page index, with the image loaded through Glide. The page
 * view itself is the key object, so isViewFromObject compares by identity and destroyItem removes
 * that view directly.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.CardioApplication;
import com.workoutapps.cardio.training.app.R;

public class TipsPagerAdapter extends PagerAdapter {

    //  Context
    private Context context;
    /**
     * True selects the benefit arrays and false the caution arrays; it also sets the page count.
     */
    private boolean benefitMode;

    //  Arrays
    private int[] mistakeImages = new int[]{R.drawable.junk_food, R.drawable.avoid_hungry, R.drawable.fight_strress, R.drawable.conscious_eating, R.drawable.much_rest,
            R.drawable.multitasking, R.drawable.compromise_on_rest, R.drawable.proper_dress
    };
    /**
     * Six images, one per benefit page, in step with benefitHeadings and benefitContents;
     * mistakeImages holds eight, one per caution page.
     */
    private int[] benefitImages = new int[]{R.drawable.stamina_building, R.drawable.maintain_bp, R.drawable.strong_heart, R.drawable.thinking, R.drawable.metabolism,
            R.drawable.diabetes
    };
    /**
     * Loaded through CardioApplication.getAppContext() when the adapter is built, so that call
     * must already return a context.
     */
    private String[] benefitHeadings = CardioApplication.getAppContext().getResources().getStringArray(R.array.benefits_headings);
    private String[] cautionHeadings = CardioApplication.getAppContext().getResources().getStringArray(R.array.cautions_headings);
    private String[] benefitContents = CardioApplication.getAppContext().getResources().getStringArray(R.array.benefits_content);
    private String[] cautionContents = CardioApplication.getAppContext().getResources().getStringArray(R.array.cautions_content);


    public TipsPagerAdapter(Context context, boolean benefitMode) {
        this.context = context;
        this.benefitMode = benefitMode;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed counts of 6 benefit and 8 caution pages, matching the two image arrays. The string
        // arrays need at least as many entries, or instantiateItem throws
        // ArrayIndexOutOfBoundsException.
        return this.benefitMode ? 6 : 8;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.activity_common_mistakes_content, container, false);
        ImageView imageView = v.findViewById(R.id.commonmistakeimage);
        TextView textView = v.findViewById(R.id.commonmistakecontent);
        TextView heading = v.findViewById(R.id.headings);
        String info;
        // The position indexes every array directly, so page 2 in benefit mode uses
        // benefitHeadings[2], benefitContents[2] and the third benefit image.
        if (benefitMode) {
            heading.setText(benefitHeadings[position]);
            info = benefitContents[position];
            Glide.with(context).load(benefitImages[position]).into(imageView);
        } else {
            heading.setText(cautionHeadings[position]);
            info = cautionContents[position];
            Glide.with(context).load(mistakeImages[position]).into(imageView);
        }
        textView.setText(info);
        // The view is added here and returned as the page key, which is what isViewFromObject and
        // destroyItem expect.
        container.addView(v);
        return v;
    }
}
