/*
 * Runs the same state-driven flight as an individual alien, for a single UFO sprite that carries a
 * formation of entries picked by pattern. update advances the formation, dive, return and
 * explosion states each frame. Unlike Invader, the Free state eases the angle half a turn from
 * outAngle toward the point (4, -2), and reaching the bottom adds 5 instead of 2. chgTarget drops
 * each waypoint 4 to 6 units below the current height, the same for every pattern.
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
 * UFO本体
 *
 */
public class Ufo extends AbstractAlien
{
	public Ufo( float x, float y, int pattern, AbstractAlien.State firstState )
	{
		super( x, y );
		set( x, y, 2.5f, 1.5f );
		outWidth  = 2.0f;
		outHeight = 1.0f;
		state = firstState;
		// Each setArray call takes the slot, type, color order Invader uses for its one entry.
		// Patterns 5, 6 and 12 to 22 hold four entries, patterns 0 to 4 and 7 to 11 hold three,
		// and any other pattern holds one.
		switch ( pattern )
		{
		case 0: initArray( 3 ); setArray( 0, 0, 0 ); setArray( 1, 0, 0 ); setArray( 2, 0, 0 ); break;
		case 1: initArray( 3 ); setArray( 0, 0, 1 ); setArray( 1, 0, 0 ); setArray( 2, 0, 0 ); break;
		case 2: initArray( 3 ); setArray( 0, 0, 1 ); setArray( 1, 0, 1 ); setArray( 2, 0, 1 ); break;
		case 3: initArray( 3 ); setArray( 0, 0, 2 ); setArray( 1, 0, 2 ); setArray( 2, 0, 1 ); break;
		case 4: initArray( 3 ); setArray( 0, 0, 3 ); setArray( 1, 0, 3 ); setArray( 2, 0, 2 ); break;
		case 5: initArray( 4 ); setArray( 0, 0, 4 ); setArray( 1, 0, 4 ); setArray( 2, 0, 3 ); setArray( 3, 0, 2 ); break;
		case 6: initArray( 4 ); setArray( 0, 0, 5 ); setArray( 1, 0, 5 ); setArray( 2, 0, 4 ); setArray( 3, 0, 4 ); break;
		case 7: initArray( 3 ); setArray( 0, 1, 0 ); setArray( 1, 1, 0 ); setArray( 2, 1, 0 ); break;
		case 8: initArray( 3 ); setArray( 0, 1, 1 ); setArray( 1, 1, 1 ); setArray( 2, 1, 0 ); break;
		case 9: initArray( 3 ); setArray( 0, 1, 2 ); setArray( 1, 1, 2 ); setArray( 2, 1, 1 ); break;
		case 10: initArray( 3 ); setArray( 0, 1, 3 ); setArray( 1, 1, 3 ); setArray( 2, 1, 2 ); break;
		case 11: initArray( 3 ); setArray( 0, 1, 4 ); setArray( 1, 1, 4 ); setArray( 2, 1, 3 ); break;
		case 12: initArray( 4 ); setArray( 0, 1, 5 ); setArray( 1, 1, 5 ); setArray( 2, 1, 4 ); setArray( 3, 1, 3 ); break;
		case 13: initArray( 4 ); setArray( 0, 1, 6 ); setArray( 1, 1, 6 ); setArray( 2, 1, 5 ); setArray( 3, 1, 5 ); break;
		case 14: initArray( 4 ); setArray( 0, 2, 0 ); setArray( 1, 1, 6 ); setArray( 2, 0, 5 ); setArray( 3, 0, 5 ); break;
		case 15: initArray( 4 ); setArray( 0, 2, 0 ); setArray( 1, 2, 0 ); setArray( 2, 1, 6 ); setArray( 3, 0, 5 ); break;
		case 16: initArray( 4 ); setArray( 0, 2, 1 ); setArray( 1, 2, 1 ); setArray( 2, 2, 0 ); setArray( 3, 2, 0 ); break;
		case 17: initArray( 4 ); setArray( 0, 2, 2 ); setArray( 1, 2, 2 ); setArray( 2, 2, 1 ); setArray( 3, 2, 1 ); break;
		case 18: initArray( 4 ); setArray( 0, 2, 2 ); setArray( 1, 2, 2 ); setArray( 2, 2, 2 ); setArray( 3, 2, 2 ); break;
		case 19: initArray( 4 ); setArray( 0, 3, 0 ); setArray( 1, 2, 1 ); setArray( 2, 1, 4 ); setArray( 3, 0, 3 ); break;
		case 20: initArray( 4 ); setArray( 0, 3, 0 ); setArray( 1, 3, 0 ); setArray( 2, 2, 1 ); setArray( 3, 2, 1 ); break;
		case 21: initArray( 4 ); setArray( 0, 3, 1 ); setArray( 1, 3, 1 ); setArray( 2, 3, 0 ); setArray( 3, 3, 0 ); break;
		case 22: initArray( 4 ); setArray( 0, 3, 1 ); setArray( 1, 3, 1 ); setArray( 2, 3, 1 ); setArray( 3, 3, 1 ); break;
		default: initArray( 1 ); setArray( 0, 0, 0 ); break;
		}
		// charType and point are the same for every pattern.
		charType = 6;
		point = 500;
		init();
	}

	// 経過時間は60を超えたら巻き戻す
	private static final float hardLimit = 60;

	@Override
	public void update( float deltaTime )
	{
		switch ( state )
		{
		case None:
			break;
		case Formation:
			// Past 60 the time wraps back near zero: 59.9 plus 0.2 gives 0.1.
			progressTime += (progressTime + deltaTime > hardLimit) ? deltaTime - hardLimit : deltaTime;
			outAngle = 90;
			recalculation();
			break;
		case Explosion1:
			// 状態遷移
			stateTime = (stateTime - deltaTime < 0) ? 0 : stateTime - deltaTime;
			if ( stateTime == 0 ) state = State.None;
			break;
		case Free:
			// 画面外飛び出し時のプログレスの更新停止
			if ( Math.abs( velocity.x ) < 2.5f || velocity.y > 0 )
			{
				progressTime += (progressTime + deltaTime > hardLimit) ? deltaTime - hardLimit : deltaTime;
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
			// The screen half sets the turn direction and the angle gap sets the rate. The result
			// is then wrapped back into ±180.
			acceleAngle += ( position.x < 4 ? 1 : -1 ) * deltaTime * Math.abs( toTarget1 - acceleAngle );
			acceleAngle += (acceleAngle > 180.0f ? -360.0f : 0) + (acceleAngle < -180.0f ? 360.0f : 0);
			// 加速度を更新
			accel.set( Math2.getCircleVector(acceleAngle).mul(10.0f) );
			// 逆方向を取得
			float toBack = Math2.getRadian( new Vector2(4, -2).sub( position ) );
				// Unwraps toBack to within half a turn of the reversed angle outAngle - 180. That
				// reversed angle then moves 0.8 of the gap per second toward toBack.
				toBack += ((toBack > (outAngle - 180) + 180) ? -360.0f : 0)
				        + ((toBack < (outAngle - 180) - 180) ? 360.0f : 0);
			// 出力値の更新
			outAngle += (toBack - (outAngle-180)) * deltaTime * 0.8f;
			// Wrapping keeps outAngle - 180 within ±180, so outAngle itself stays between 0 and
			// 360.
			outAngle += ((outAngle-180 > 180) ? -360.0f : 0) + ((outAngle-180 < -180) ? 360.0f : 0);
			// 出力値による移動
			velocity.x += accel.x * deltaTime;
			velocity.y += accel.y * deltaTime;
			// Velocity is capped at 5, but each frame's step is capped at length 1, that is, at
			// most deltaTime units.
			if ( velocity.len() > 5 ) velocity.nor().mul( 5 );
			Vector2 pos = velocity.cpy();
			if ( pos.len() > 1 ) pos.nor().mul( 1 );
			position.add( pos.x * deltaTime, pos.y * deltaTime );
			// Crossing the bottom adds 5 to the time pool only while noDamageTime is 0. In either
			// case the UFO moves 15 units up and then returns or re-targets according to
			// isGeneralAttack.
			if ( position.y < 0 )
			{
				// 状態によるダメージ判定の変更
				if ( Player.noDamageTime == 0 )
				{
					Player.es.newObject( position.x, position.y + 0.5f + Info.rand.nextFloat() * 0.3f, 2, 3.0f );
					Player.subTimePool += 5;
					AstAudio.playSound( AstAudio.damage2Sound );
				}
				position.y += 15;

				if ( !isGeneralAttack )
				{
					state = State.Return;
				}
				else
				{
					// タゲを変更する
					chgTarget();
				}
			}
			recalculation();
			break;
		// Explosion1 stays in place while its timer runs. Explosion2 and Explosion3 drift along
		// velocity at up to 1 unit per second until stateTime hits 0 and state becomes None.
		case Explosion2:
			stateTime = (stateTime - deltaTime < 0) ? 0 : stateTime - deltaTime;
			Vector2 pos1 = velocity.cpy();
			if ( pos1.len() > 1 ) pos1.nor().mul( 1 );
			position.add( pos1.x * deltaTime, pos1.y * deltaTime );
			if ( stateTime == 0 ) state = State.None;
			break;
		case Return:
			progressTime += (progressTime + deltaTime > hardLimit) ? deltaTime - hardLimit : deltaTime;
			// ターゲットに対する方向を取得
			float toTarget2 = Math2.getRadian( target.cpy().sub( position ) );
			accel.set( Math2.getCircleVector(toTarget2) ).mul( 35 );
			// 出力値の更新
			outAngle += (90.0f - outAngle) * deltaTime * 0.8f;
			// 加速度による移動
			velocity.x += accel.x * deltaTime;
			velocity.y += accel.y * deltaTime;
			// Damps velocity near the target. At distance 0.5 with speed 4 the ratio is 2.1 / 4 =
			// 0.525, which is raised to 0.96. A zero speed gives an infinite ratio and no scaling.
			float returnSpeed = (1.5f + position.dist( target ) * 1.2f) / velocity.len();
			if ( returnSpeed < 0.96f )
				returnSpeed = 0.96f;
			if ( 1.0f > returnSpeed )
				velocity.mul( returnSpeed );
			// 移動量を取得
			Vector2 pos2 = velocity.cpy();
			if ( pos2.len() > 1 ) pos2.nor().mul( 1 );
			position.add( pos2.x * deltaTime, pos2.y * deltaTime );
			// Formation resumes once both coordinates are within 0.05 of the target.
			if ( position.x < target.x + 0.05f && position.x > target.x - 0.05f
					&& position.y < target.y + 0.05f && position.y > target.y - 0.05f )
			{
				state = State.Formation;
			}
			recalculation();
			break;
		case Explosion3:
			stateTime = (stateTime - deltaTime < 0) ? 0 : stateTime - deltaTime;
			Vector2 pos3 = velocity.cpy();
			if ( pos3.len() > 1 ) pos3.nor().mul( 1 );
			position.add( pos3.x * deltaTime, pos3.y * deltaTime );
			if ( stateTime == 0 ) state = State.None;
			break;
		}
	}

	@Override
	public void chgTarget()
	{
		// From the left half the waypoint x lies in [5,7), and otherwise in [1,3). The y offset is
		// rand*2 - 6, so 4 to 6 below the current height.
		if ( position.x < 4 )
			target.set( Info.rand.nextFloat() * 2 + 5, Info.rand.nextFloat() * 2 - 6 + position.y );
		else
			target.set( Info.rand.nextFloat() * 2 + 1, Info.rand.nextFloat() * 2 - 6 + position.y );
	}
}
