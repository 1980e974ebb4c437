/*
 * Holds one background texture at a time and two regions cut from its top-left corner.
 * setBackgroundTexture releases the old texture, loads the new one, recuts both regions through
 * load, and then requests a garbage collection.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;

public class AstBg {
    public static TextureRegion bg_Rg;		// 背景画像
    public static TextureRegion bg2_Rg;	// 背景画像2
    public static final String FILE_NAME_MAINMENU = "bg_mainmenu.png";
    public static final String FILE_NAME_BG_GAME = "bg_universe.png";
    public static final String FILE_NAME_BG_NOTHING = "bg_nothing.png";
    public static final String FILE_NAME_BG_HELP1 = "bg_help_1.png";
    public static final String FILE_NAME_BG_GETGEM = "bg_get_gem.png";
    public static final String FILE_NAME_BG_SEL1 = "bg_sel_1.png";
    public static final String FILE_NAME_BG_SEL2 = "bg_sel_2.png";
    public static final String FILE_NAME_BG_SEL3 = "bg_sel_3.png";
    public static final String FILE_NAME_BG_SEL4 = "bg_sel_4.png";
    public static Texture bg_Tx;		// 背景テクスチャ

    public static void load() {
        // Both regions are cut from the texture loaded last; setBackgroundTexture calls this after
        // each texture change.
        bg_Rg = new TextureRegion(bg_Tx, 0, 0, 767, 1023);
        bg2_Rg = new TextureRegion(bg_Tx, 0, 0, 951, 1023);
    }

    public static void setBackgroundTexture(String fileName) {
        // 背景画像読み込み
        if(bg_Tx != null) bg_Tx.dispose();
        bg_Tx = new Texture(Info.activity, fileName);
        // Without this call the regions would still point at the disposed texture.
        load();
        // GC実行
        System.gc();
    }
}
