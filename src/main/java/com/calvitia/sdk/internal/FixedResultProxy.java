package com.calvitia.sdk.internal;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class FixedResultProxy extends ServiceProxy {
    public static char[] table = {};
    public static char tableWidth = 4;
    // Opaque control-flow counters
    private static int flowCounter = 0;
    private static int flowState = 1;

    public FixedResultProxy(Object obj) {
        super(obj);
    }

    // Decodes an obfuscated name and stores it in result[0].
    private static void decodeString(byte shift, String encoded, int length, Object[] result) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (DecoderState.lock) {
            char[] key = table;
            char width = tableWidth;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < pairLength) {
                    DecoderState.first = input[DecoderState.index];
                    DecoderState.second = input[DecoderState.index + 1];
                    if (DecoderState.first == DecoderState.second) {
                        output[DecoderState.index] = (char) (DecoderState.first - shift);
                        output[DecoderState.index + 1] = (char) (DecoderState.second - shift);
                    } else {
                        DecoderState.firstRow = DecoderState.first / width;
                        DecoderState.firstCol = DecoderState.first % width;
                        DecoderState.secondRow = DecoderState.second / width;
                        DecoderState.secondCol = DecoderState.second % width;
                        if (DecoderState.firstCol == DecoderState.secondCol) {
                            DecoderState.firstRow = ((DecoderState.firstRow + width) - 1) % width;
                            DecoderState.secondRow = ((DecoderState.secondRow + width) - 1) % width;
                            output[DecoderState.index] = key[(DecoderState.firstRow * width) + DecoderState.firstCol];
                            output[DecoderState.index + 1] = key[(DecoderState.secondRow * width) + DecoderState.secondCol];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstCol = ((DecoderState.firstCol + width) - 1) % width;
                            DecoderState.secondCol = ((DecoderState.secondCol + width) - 1) % width;
                            output[DecoderState.index] = key[(DecoderState.firstRow * width) + DecoderState.firstCol];
                            output[DecoderState.index + 1] = key[(DecoderState.secondRow * width) + DecoderState.secondCol];
                        } else {
                            output[DecoderState.index] = key[(DecoderState.firstRow * width) + DecoderState.secondCol];
                            output[DecoderState.index + 1] = key[(DecoderState.secondRow * width) + DecoderState.firstCol];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                output[position] = (char) (output[position] ^ 13722);
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    @Override
    public void registerHooks() {
        MethodHook.ConstantResult trueHook = new MethodHook.ConstantResult(Boolean.TRUE);
        byte firstShift = (byte) (14 - (KeyEvent.getMaxKeyCode() >> 16));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] firstName = new Object[1];
        decodeString(firstShift, "", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18, firstName);
        addHook(((String) firstName[0]).intern(), trueHook);
        MethodHook.ConstantResult hundredHook = new MethodHook.ConstantResult(100);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte secondShift = (byte) ((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 54);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18;
        Object[] secondName = new Object[1];
        decodeString(secondShift, "", secondLength, secondName);
        addHook(((String) secondName[0]).intern(), hundredHook);
        int next = flowCounter + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 34 / 0;
    }
}
