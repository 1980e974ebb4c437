/*
 * Moves an object each frame toward a stored target point. Its speed and the firePw value ease
 * down inside one unit of distance, and it stops once the target falls within bounds2, a small
 * square that follows its center. The constructor calls setTarget, so update always has a target
 * to aim at.
 */
package com.dalnenor.game.obj.ship;

import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.DynamicObject;
import com.dalnenor.fw.util.OverlapTester;

public class  Ship extends DynamicObject {
    
    public int  level;
    private Vector2  target;
    /**
     * A 0.1 by 0.1 square centered on the position and re-centered after every move. update does
     * nothing more while the target lies inside it.
     */
    public final Rectangle  bounds2;

    public float  firePw;

    public Ship( float x, float y, float width, float height, int defaultLevel,
            Vector2 target )
    {
        super( x, y, width, height );
        bounds2 = new Rectangle( x - 0.05f, y - 0.05f, 0.1f, 0.1f );

        setTarget( defaultLevel, target );

        firePw = 0.4f;
    }

    public void update( float deltaTime ) {
        // firePw stays zero unless a move happens below, so a ship sitting on its target reports
        // none.
        firePw = 0.0f;
        if( OverlapTester.pointInRectangle( bounds2, target )) {
            return;
        }

        // ターゲットへの速度計算
        float radian = Math2.getRadian( target.cpy().sub( position ));

        float dist = position.dist( target );
        float speed;
        // Speed is linear in distance and meets the far speed at one unit: dist 0.5 gives speed
        // 1.6 and firePw 0.2, and dist 1.0 gives 3.0 and 0.4.
        if( dist < 1.0f ){
            firePw = 0.4f * dist;
            speed = (dist * 2.8f) + 0.2f;
        }
        else {
            firePw = 0.4f;
            speed = 3.0f;
        }
        velocity.set( Math2.getCircleVector( radian ).mul( speed ));

        // 現在値の更新
        position.add( velocity.x * deltaTime, velocity.y * deltaTime );
        recalculation();

        // 極小接触判定の更新
        bounds2.lowerLeft.set( position ).sub( bounds2.width / 2f, bounds2.height / 2f );
    }

    public void setTarget( int level, Vector2 target ) {
        this.level = level;
        this.target = target.cpy().add( 0.7f, 0.0f );  // 船ファイターの中心補正
    }
}
