/*
 * Binds a list of RSS articles to RecyclerView rows showing the title, image, formatted date and a
 * comma-joined category line. Tapping a row opens a dialog that renders the article content in a
 * WebView. onCreateViewHolder inflates the layout id given to the constructor, ArticleHolder
 * caches the row views, and onBindViewHolder fills them and installs the click listener that calls
 * showArticleDialog. The list is the caller's own object, and clearArticles empties it in place.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.workoutapps.cardio.training.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rss.Article;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<Article> articles;

    private int layoutId;
    private Context context;
    /**
     * Replaced by a new WebView each time a dialog opens.
     */
    private WebView webView;

    public ArticleAdapter(ArrayList<Article> articles, int layoutId, Context context) {
        this.articles = articles;
        this.layoutId = layoutId;
        this.context = context;
    }
    /**
     * Reads title and content at the holder's adapter position at tap time, prepends CSS so images
     * fit, and shows the HTML in a dialog with a single OK button that dismisses it.
     */
    private void showArticleDialog(ArticleHolder holder, View v)
    {
        webView = new WebView(context);
        webView.getSettings().setLoadWithOverviewMode(true);
        String title=articles.get(holder.getAdapterPosition()).getTitle();
        String desc=articles.get(holder.getAdapterPosition()).getContent();
        String encoding = "utf-8";
        // Keeps images inline with height auto and width capped at 100%, so an image wider than
        // the view is scaled down to the dialog width with its aspect ratio kept.
        String htmlText = "<style>img{display: inline; height: auto; max-width: 100%;} </style>\n" +
                "<style>iframe{ height: auto; width: auto;}</style>\n" +
                desc;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());

        // With no base URL and a null MIME type, the WebView treats the string as text/html
        // decoded as UTF-8.
        webView.loadDataWithBaseURL(null, htmlText, null, encoding, null);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setView(webView);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                (dialogInterface, which) -> dialogInterface.dismiss());
        // The dialog must be shown before findViewById, since AlertDialog creates its content
        // views on show.
        dialog.show();

        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public ArticleAdapter.ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ArticleAdapter.ArticleHolder(view);
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    /**
     * Clears the list of articles
     */
    public void clearArticles() {
        if (articles != null) {
            articles.clear();
        }
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {

        Article article = articles.get(position);
        Locale currentLocale = Locale.getDefault();
        Locale.setDefault(currentLocale);

        Date date = article.getDate();

        // Formats as two-digit day, full month name and four-digit year, using the default locale
        // for the month name.
        String dateLabel = new SimpleDateFormat("dd MMMM yyyy").format(date);
        holder.title.setText(article.getTitle());
        Glide.with(context).load(article.getImage()).into(holder.image);
        holder.pubDate.setText(dateLabel);
        // Joins categories with a comma and a space, leaving none after the last one, so [Cardio,
        // Diet] becomes "Cardio, Diet". A null list leaves the label empty.
        List<String> categories = article.getCategories();
        String catg = "";
        if (categories != null) {
            for (int i = 0; i < article.getCategories().size(); i++) {
                if (i == article.getCategories().size() - 1) {
                    catg = catg + article.getCategories().get(i);
                } else {
                    catg = catg + article.getCategories().get(i) + ", ";
                }
            }
        }
        holder.categories.setText(catg);
        // Captures the holder rather than position, so the dialog reads the position current when
        // the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            showArticleDialog(holder, v);
        });
    }

    /**
     * Looks up the row views once per inflated layout so binding a recycled row only sets values.
     */
    class ArticleHolder extends RecyclerView.ViewHolder {
        TextView title, pubDate, categories;
        ImageView image;

        public ArticleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            pubDate = itemView.findViewById(R.id.pubDate);
            image = itemView.findViewById(R.id.image);
            categories=itemView.findViewById(R.id.categories);

        }
    }

}
