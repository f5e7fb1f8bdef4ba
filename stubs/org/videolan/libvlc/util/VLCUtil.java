// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.util.VLCUtil (the native engine cannot run
// on this JVM).
package org.videolan.libvlc.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class VLCUtil {
    /** The stand-in has no native libraries, so it runs on every CPU. */
    public static boolean hasCompatibleCPU(Context context) {
        // Always true in this stub, unlike libVLC, which checks the device's CPU and ABI against
        // its native libraries before it can load them.
        return true;
    }

    /** This machine's CPU, as /proc/cpuinfo describes it; null when it cannot be read. */
    public static MachineSpecs getMachineSpecs() {
        MachineSpecs specs = new MachineSpecs();
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = in.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("processor")) {
                    specs.processors++;
                } else if (key.equals("bogomips") && specs.bogoMIPS == 0) {
                    specs.bogoMIPS = Float.parseFloat(value);
                } else if (key.equals("cpu mhz") && specs.frequency == 0) {
                    specs.frequency = Float.parseFloat(value);
                } else if (key.equals("cpu architecture")) {
                    String digits = value.replaceAll("\\D", "");
                    int version = digits.isEmpty() ? 0 : Integer.parseInt(digits);
                    specs.hasArmV6 = version >= 6;
                    specs.hasArmV7 = version >= 7;
                } else if (key.equals("cpu model") && value.toLowerCase(Locale.ROOT).contains("mips")) {
                    specs.hasMips = true;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        return specs;
    }

    public static class MachineSpecs {
        public boolean hasArmV6;
        public boolean hasArmV7;
        public boolean hasMips;
        public float bogoMIPS;
        public float frequency;
        public int processors;
    }
}
