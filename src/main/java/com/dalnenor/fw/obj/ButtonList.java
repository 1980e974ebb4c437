/*
 * Keeps buttons in the order they were added and maps each active touch pointer to the button it
 * is on. Touch handlers call putPointer on down or drag and removePointer on up. update_After runs
 * once per frame: it first clears the dragged flag and advances the timer of each non-excluded
 * button, then sets dragged on every mapped button. As a result, a button reads as pressed only
 * while some pointer is still registered on it.
 */
package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.util.OverlapTester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ButtonList {

    // --------------------------------------------------
    // メンバ変数
    // --------------------------------------------------
    ArrayList<Button> btnList = new ArrayList<Button>();
    /**
     * Buttons listed here are neither reset nor ticked by update_After, but they can still be
     * marked dragged through pntMap.
     */
    ArrayList<Button> exclusionList = new ArrayList<Button>();
    /**
     * Keyed by the pointer ID as a decimal string; each pointer maps to at most one button, and a
     * later put replaces the earlier one.
     */
    HashMap<String, Button> pntMap = new HashMap<String, Button>();


    // --------------------------------------------------
    // 初期化
    // --------------------------------------------------
    public void init() {
        btnList.clear();
        exclusionList.clear();
        pntMap.clear();
    }


    // --------------------------------------------------
    // ボタンを追加
    // --------------------------------------------------
    public void addButton(Button button) {
        btnList.add(button);
    }


    // --------------------------------------------------
    // 更新対象から除外するボタンを追加する
    // --------------------------------------------------
    public void addExclusion(Button button) {
        exclusionList.add(button);
    }


    // --------------------------------------------------
    // TouchDown(Drag)時にポインタ・ボタンを登録
    //	単純にボタン座標を逐一チェックし、重なっていたらそのボタンを登録する。
    //	（ボタン同士が重なっている時は、優先的に最初の方のボタンが登録される）
    // --------------------------------------------------
    public void putPointer(int pointer, Vector2 point) {
        int length = btnList.size();
        // Scans in insertion order and stops at the first enabled hit, so where buttons overlap
        // the one added earlier wins.
        for(int i = 0; i < length; i++) {
            Button btn = btnList.get(i);
            if(btn.isEnabled && OverlapTester.pointInRectangle(btn.bounds, point)) {
                pntMap.put(String.valueOf(pointer), btn);
                return;
            }
        }
        // ポインタIDが登録されていた場合、登録を抹消する
        pntMap.remove(String.valueOf(pointer));

    }


    // --------------------------------------------------
    // TouchUp時にポインタ・ボタンの登録を抹消
    // --------------------------------------------------
    public void removePointer(int pointer) {
        pntMap.remove(String.valueOf(pointer));
    }


    // --------------------------------------------------
    // ボタンを更新
    // --------------------------------------------------
    public void update_After(float dT) {

        int length = btnList.size();
        for(int i = 0; i < length; i++) {
            Button btn = btnList.get(i);
            // contains is a linear scan of exclusionList for each button.
            if(!exclusionList.contains(btn)) {
                btn.setDragged(false);
                btn.update_After(dT);
            }
        }

        // 登録されているものを押された状態にさせる
        for(Map.Entry<String, Button> entry : pntMap.entrySet()) {
            Button btn = entry.getValue();
            btn.setDragged(true);
        }
    }


    // --------------------------------------------------
    // 登録されているポインタをクリアする
    // --------------------------------------------------
    public void pointerClear() {
        pntMap.clear();
    }
}
