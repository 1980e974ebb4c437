/*
 * Drives the large UFO, which carries twelve entries, or one for an unknown pattern. update
 * handles only Free and Explosion2, so every other state, Formation and Return included, leaves it
 * untouched each frame. In Free it steers and turns like Ufo. After passing the bottom it adds 10
 * to the time pool, moves 15 units up and always picks a new waypoint instead of returning.
 * chgTarget aims at a narrower band than Ufo does.
 */
package com.dalnenor.game.obj.enemy.element;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;

/**
 * UFO全体
 *
 */
public class UfoBig extends AbstractAlien
{
	public UfoBig( float x, float y, int pattern, AbstractAlien.State firstState )
	{
		super( x, y );
		set( x, y, 4.0f, 2.5f );
		outWidth  = 3.5f;
		outHeight = 2.0f;
		state = firstState;
		// Patterns 0 and 1 fill all twelve slots with one type in three color groups of four.
		// Patterns 2 and 3 mix several types.
		switch ( pattern )
		{
		case 0:
			initArray( 12 );
			setArray( 0, 0, 5 ); setArray( 1, 0, 5 ); setArray( 2, 0, 5 ); setArray( 3, 0, 5 );
			setArray( 4, 0, 4 ); setArray( 5, 0, 4 ); setArray( 6, 0, 4 ); setArray( 7, 0, 4 );
			setArray( 8, 0, 3 ); setArray( 9, 0, 3 ); setArray(10, 0, 3 ); setArray(11, 0, 3 );
			break;
		case 1:
			initArray( 12 );
			setArray( 0, 1, 6 ); setArray( 1, 1, 6 ); setArray( 2, 1, 6 ); setArray( 3, 1, 6 );
			setArray( 4, 1, 5 ); setArray( 5, 1, 5 ); setArray( 6, 1, 5 ); setArray( 7, 1, 5 );
			setArray( 8, 1, 4 ); setArray( 9, 1, 4 ); setArray(10, 1, 4 ); setArray(11, 1, 4 );
			break;
		case 2:
			initArray( 12 );
			setArray( 0, 2, 2 ); setArray( 1, 2, 2 ); setArray( 2, 1, 6 ); setArray( 3, 2, 2 );
			setArray( 4, 2, 2 ); setArray( 5, 0, 5 ); setArray( 6, 2, 2 ); setArray( 7, 2, 1 );
			setArray( 8, 2, 2 ); setArray( 9, 2, 1 ); setArray(10, 2, 2 ); setArray(11, 2, 1 );
			break;
		case 3:
			initArray( 12 );
			setArray( 0, 3, 1 ); setArray( 1, 3, 1 ); setArray( 2, 2, 2 ); setArray( 3, 3, 1 );
			setArray( 4, 3, 1 ); setArray( 5, 2, 2 ); setArray( 6, 3, 1 ); setArray( 7, 1, 6 );
			setArray( 8, 3, 1 ); setArray( 9, 0, 5 ); setArray(10, 3, 1 ); setArray(11, 3, 0 );
			break;
		default:
			initArray( 1 );
			setArray( 0, 0, 0 );
			break;
		}
		charType = 7;
		point = 2000;
		init();
	}

	@Override
	public void update( float deltaTime )
	{
		switch ( state )
		{
		case None:
			break;
		case Free:
			// 画面外飛び出し時のプログレスの更新停止
			if ( Math.abs( velocity.x ) < 2.5f || velocity.y > 0 )
			{
				// Wraps at the same 60 limit as the other aliens, written inline here: 59.9 plus
				// 0.2 gives 0.1.
				progressTime += (progressTime + deltaTime > 60.0f) ? deltaTime - 60.0f : deltaTime;
			}
			
			// --- 加速度による移動 ---
			// タゲを変更する
			if ( position.y < target.y )
			{
				chgTarget();
				if ( position.y < 9 ) AlienPack.playDownSound( 1 );
			}
			// ターゲットに対する方向を取得
			float toTarget1 = Math2.getRadian( target.cpy().sub( position ) );
			// 角度を調整
			toTarget1 += (toTarget1 > acceleAngle + 180.0f ? -360.0f : 0)
			           + (toTarget1 < acceleAngle - 180.0f ? 360.0f : 0);
			// The screen half sets the turn direction and the angle gap sets the rate, after the
			// target angle has been unwrapped to within 180.
			acceleAngle += ( position.x < 4 ? 1 : -1 ) * deltaTime * Math.abs( toTarget1 - acceleAngle );
			acceleAngle += (acceleAngle > 180.0f ? -360.0f : 0) + (acceleAngle < -180.0f ? 360.0f : 0);
			// 加速度を更新
			accel.set( Math2.getCircleVector(acceleAngle).mul(10.0f) );
			// 逆方向を取得
			float toBack = Math2.getRadian( new Vector2(4, -2).sub( position ) );
				// Unwraps toBack to within half a turn of outAngle - 180, which then eases toward
				// it at 0.8 of the gap per second. The next line keeps outAngle between 0 and 360.
				toBack += ((toBack > (outAngle - 180) + 180) ? -360.0f : 0)
				        + ((toBack < (outAngle - 180) - 180) ? 360.0f : 0);
			// 出力値の更新
			outAngle += (toBack - (outAngle-180)) * deltaTime * 0.8f;
			outAngle += ((outAngle-180 > 180) ? -360.0f : 0) + ((outAngle-180 < -180) ? 360.0f : 0);
			// 出力値による移動
			velocity.x += accel.x * deltaTime;
			velocity.y += accel.y * deltaTime;
			// Speed is capped at 5, and each step at length 1, so the UFO moves at most deltaTime
			// per frame.
			if ( velocity.len() > 5 ) velocity.nor().mul( 5 );
			Vector2 pos = velocity.cpy();
			if ( pos.len() > 1 ) pos.nor().mul( 1 );
			position.add( pos.x * deltaTime, pos.y * deltaTime );
			// The cost of 10 applies only while noDamageTime is 0. The move up and the re-target
			// happen every time.
			if ( position.y < 0 )
			{
				// 状態によるダメージ判定の変更
				if ( Player.noDamageTime == 0 )
				{
					Player.es.newObject( position.x, position.y + 0.5f + Info.rand.nextFloat() * 0.3f, 2, 3.0f );
					Player.subTimePool += 10;
					AstAudio.playSound( AstAudio.damage2Sound );
				}
				position.y += 15;
				// タゲを変更する
				chgTarget();
			}
			recalculation();
			break;
		case Explosion2:
			// Drifts along velocity at up to 1 unit per second until stateTime reaches 0, then
			// becomes None.
			stateTime = (stateTime - deltaTime < 0) ? 0 : stateTime - deltaTime;
			Vector2 pos1 = velocity.cpy();
			if ( pos1.len() > 1 ) pos1.nor().mul( 1 );
			position.add( pos1.x * deltaTime, pos1.y * deltaTime );
			if ( stateTime == 0 ) state = State.None;
			break;
		}
	}

	@Override
	public void chgTarget()
	{
		// From the left half the waypoint x lies in [5,6), and otherwise in [2,3). The y offset is
		// 4 to 6 units below the current height.
		target.set(
				(position.x < 4) ?
						Info.rand.nextFloat() * 1 + 5 :
						Info.rand.nextFloat() * 1 + 2,
				Info.rand.nextFloat() * 2 - 6 + position.y );
	}
}
