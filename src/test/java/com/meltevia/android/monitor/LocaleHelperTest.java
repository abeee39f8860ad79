/*
 * Robolectric test that stores a language tag, then checks that LocaleHelper.wrap returns a
 * context whose first configured locale carries that tag.
 */
package com.meltevia.android.monitor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void aStoredLanguageReachesTheWrappedContext() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleHelper.storeLanguage(context, "pt-BR");

        Context wrapped = LocaleHelper.wrap(context);

        // The tag "pt-BR" must come back split into language "pt" and country "BR".
        assertEquals("pt", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("BR", wrapped.getResources().getConfiguration().getLocales().get(0).getCountry());
    }
}
