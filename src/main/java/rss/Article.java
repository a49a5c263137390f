package rss;

import java.util.Date;
import java.util.List;

/**
 * One item of an RSS feed: title, link, publication date, categories, HTML content and an image
 * URL (null when the item has none).
 */
public class Article {
    private final String title;
    private final String link;
    private final Date date;
    private final List<String> categories;
    private final String content;
    private final String image;

    public Article(String title, String link, Date date, List<String> categories, String content,
                   String image) {
        this.title = title;
        this.link = link;
        this.date = date;
        this.categories = categories;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
