package rss;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads an RSS 2.0 feed on a background thread, reads its items and reports the list, or a
 * failure, to the listener on the main thread.
 */
public class ArticleFetchTask {
    private static final String TAG = "ArticleFetchTask";
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    /** Called on the main thread with the items of the feed, or when it could not be read. */
    public interface ResultListener {
        void onSuccess(ArrayList<Article> articles);

        void onFailure();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /** Starts the download; the result is posted to the main thread, after a listener set now. */
    public void execute(String feedUrl) {
        new Thread(() -> {
            try {
                ArrayList<Article> articles = fetch(feedUrl);
                mainHandler.post(() -> {
                    if (listener != null) listener.onSuccess(articles);
                });
            } catch (Exception e) {
                Log.e(TAG, "Unable to read feed " + feedUrl, e);
                mainHandler.post(() -> {
                    if (listener != null) listener.onFailure();
                });
            }
        }).start();
    }

    private ArrayList<Article> fetch(String feedUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            return parse(in);
        } finally {
            connection.disconnect();
        }
    }

    /** Reads the items: title, link, pubDate, categories, content:encoded (else description), image. */
    static ArrayList<Article> parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);
        ArrayList<Article> articles = new ArrayList<>();
        String title = null, link = null, pubDate = null, encoded = null, description = null, image = null;
        List<String> categories = new ArrayList<>();
        boolean inItem = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG && "item".equals(name)) {
                inItem = true;
                title = link = pubDate = encoded = description = image = null;
                categories = new ArrayList<>();
            } else if (event == XmlPullParser.START_TAG && inItem) {
                String type = parser.getAttributeValue(null, "type");
                if (("enclosure".equals(name) && (type == null || type.startsWith("image")))
                        || "media:content".equals(name) || "media:thumbnail".equals(name)) {
                    if (image == null) image = parser.getAttributeValue(null, "url");
                } else if ("title".equals(name)) {
                    title = parser.nextText().trim();
                } else if ("link".equals(name)) {
                    link = parser.nextText().trim();
                } else if ("pubDate".equals(name)) {
                    pubDate = parser.nextText().trim();
                } else if ("category".equals(name)) {
                    categories.add(parser.nextText().trim());
                } else if ("content:encoded".equals(name)) {
                    encoded = parser.nextText();
                } else if ("description".equals(name)) {
                    description = parser.nextText();
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(name)) {
                inItem = false;
                String content = encoded != null ? encoded : description;
                if (image == null && content != null) {
                    Matcher matcher = IMG_SRC.matcher(content);
                    if (matcher.find()) image = matcher.group(1);
                }
                Date date = parseDate(pubDate);
                // The list shows every article's date, so an item without a readable one is left out.
                if (date != null) articles.add(new Article(title, link, date, categories, content, image));
            }
        }
        return articles;
    }

    /** RFC 822 dates as RSS 2.0 writes them; null when missing or not in that form. */
    private static Date parseDate(String pubDate) {
        if (pubDate == null) return null;
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(pubDate);
        } catch (ParseException e) {
            return null;
        }
    }
}
