/*
 * Checks that each constant in R's nested classes appears in the aapt resource dump of the
 * packaged app, matching the id, type and name exactly.
 */
package com.galnotra.bs2017;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        // The \A delimiter matches only at input start, so next() returns the whole output as one
        // token.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // An int field icon in class drawable holding 0x7f020000 yields "0x7f020000
                // com.galnotra.bs2017:drawable/icon:".
                String entry = String.format("0x%08x com.galnotra.bs2017:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                // The entry doubles as the failure message, naming the missing resource.
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
