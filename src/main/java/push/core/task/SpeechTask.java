/*
 * Reads text aloud a set number of times through a TextToSpeech engine supplied by the caller.
 */
package push.core.task;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

/**
 * speech voice message
 */
public class SpeechTask extends PushTask {
    public TextToSpeech tts;

    public String text;

    public int repeat;

    public SpeechTask(Context context, TextToSpeech tts, String text) {
        this(context, tts, text, 1);
    }

    public SpeechTask(Context context, TextToSpeech tts, String text, int repeat) {
        super(context);
        this.tts = tts;
        this.text = text;
        this.repeat = repeat;
    }

    @Override
    public boolean handle() {
        // A missing engine or empty text skips speaking but still returns false, so the chain
        // continues.
        if (tts == null) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // A repeat of zero or less speaks nothing; QUEUE_ADD appends each copy, so they play one
        // after another after any speech already queued.
        for (int i = 0; i < repeat; i++) {
            // The four-argument speak overload exists from API 21, so older devices use the
            // three-argument one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        }
        return false;
    }
}
