package com.calvitia.sdk.internal;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class EmptyResultProxy extends ServiceProxy {
    public static char[] table = {};
    public static char tableWidth = 5;
    // Opaque control-flow counters
    private static int flowCounter = 1;
    private static int flowState = 0;

    public EmptyResultProxy(Object obj) {
        super(obj);
    }

    @Override
    public void registerHooks() {
        MethodHook zeroHook = new MethodHook() {
            private static int callCounter = 1;
            private static int callState;

            @Override
            public Object call(Object obj, Method method, Object[] args) throws Throwable {
                int next = callCounter + 1;
                callState = next % 128;
                Integer result = 0;
                int check = callCounter + 99;
                callState = check % 128;
                if (check % 2 == 0) {
                    return result;
                }
                throw null;
            }

            @Override
            public boolean isEnabled() {
                int next = callState + 87;
                callCounter = next % 128;
                return true;
            }
        };
        byte firstShift = (byte) (125 - TextUtils.indexOf("", '0'));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] firstName = new Object[1];
        decodeString(firstShift, "", 17 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), firstName);
        addHook(((String) firstName[0]).intern(), zeroHook);
        MethodHook.ConstantResult listHook = new MethodHook.ConstantResult(new ArrayList<>());
        byte secondShift = (byte) (31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int secondLength = View.MeasureSpec.getMode(0) + 14;
        Object[] secondName = new Object[1];
        decodeString(secondShift, "", secondLength, secondName);
        addHook(((String) secondName[0]).intern(), listHook);
        MethodHook.ConstantResult nullHook = new MethodHook.ConstantResult(null);
        byte thirdShift = (byte) (7 - TextUtils.lastIndexOf("", '0', 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int thirdLength = 17 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
        Object[] thirdName = new Object[1];
        decodeString(thirdShift, "", thirdLength, thirdName);
        addHook(((String) thirdName[0]).intern(), nullHook);
        MethodHook.ConstantResult emptyArrayHook = new MethodHook.ConstantResult(new int[0]);
        byte fourthShift = (byte) (81 + TextUtils.getOffsetAfter("", 0));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int fourthLength = 19 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] fourthName = new Object[1];
        decodeString(fourthShift, "", fourthLength, fourthName);
        addHook(((String) fourthName[0]).intern(), emptyArrayHook);
        int next = flowCounter + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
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
}
