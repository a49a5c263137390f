package utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;

import java.util.Locale;

/** Sounds and music, text formatting, the network check, link intents and dp. */
public class AppUtils {
    private static MediaPlayer musicPlayer;

    /** Plays a short sound once, releasing its player when done. */
    public static void playSound(int rawId) {
        MediaPlayer player = MediaPlayer.create(CardioApplication.getAppContext(), rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /** Starts the background music, looping, in place of any that plays. */
    public static void playMusic(int rawId) {
        stopMusic();
        musicPlayer = MediaPlayer.create(CardioApplication.getAppContext(), rawId);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

    public static void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public static boolean isMusicPlaying() {
        return musicPlayer != null;
    }

    /** The Me tab's music switch. */
    public static boolean isMusicOn() {
        return PrefsManager.getInstance().getBoolean("exercise_music", true);
    }

    /** An exercise or image name for showing and speaking: "jumping_jacks" becomes "Jumping Jacks". */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String word : name.split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return text.toString();
    }

    public static String formatLabel(String name) {
        return formatName(name);
    }

    public static String formatText(String name) {
        return formatName(name);
    }

    /** Seconds as minutes and seconds: 75 becomes "01:15". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The reminder's workout: the chosen day, its words joined by the separator. */
    public static String getReminderName(String separator) {
        return "day" + separator + PrefsManager.getInstance().getSelectedDay();
    }

    public static String formatReminderName(String name) {
        return formatName(name);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** AdManager's check, which asks the application's ConnectivityManager. */
    public static boolean isNetworkAvailable() {
        return AdManager.getInstance().isNetworkAvailable();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable();
    }

    public static Intent createLinkIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent createVideoIntent(String url) {
        return createLinkIntent(url);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
