/*
 * Drives one alien sprite through a per-frame state machine: update reads state and either holds
 * formation, dives toward random waypoints under a steered acceleration, flies back to its target,
 * or counts an explosion timer down to None. The constructor picks sizes, charType and point from
 * type and color. chgTarget uses charType and the current position to pick each dive waypoint.
 * Inherited fields such as position, velocity, accel, target, acceleAngle, outAngle, progressTime
 * and stateTime carry over between frames, so each call continues from the last one.
 */
package com.dalnenor.game.obj.enemy.element;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;

public class Invader extends AbstractAlien
{
	public Invader( float x, float y, int type, int color, AbstractAlien.State firstState )
	{
		super( x, y );
		// Types 0 and 1 keep a 1.5 hit box but draw at 1.0, and types 2 and 3 draw at the full
		// 1.5. Any other type gets a 1 by 1 box and keeps the inherited draw size.
		switch ( type )
		{
		case 0:
		case 1:
			set( x, y, 1.5f, 1.5f );
			outWidth  = 1.0f;
			outHeight = 1.0f;
			break;
		case 2:
		case 3:
			set( x, y, 1.5f, 1.5f );
			outWidth  = 1.5f;
			outHeight = 1.5f;
			break;
		default:
			set( x, y, 1, 1 );
		}
		state = firstState;
		initArray( 1 );
		setArray( 0, type, color );
		
		// Colors 0 to 3 of type 0 and colors 0 to 4 of type 1 give the lower charType and score,
		// and other colors step both up. Types outside 0 to 3 leave charType and point as they
		// were.
		switch ( type )
		{
		case 0:
			if ( color == 0 || color == 1 || color == 2 || color == 3 )
			{
				charType = 0;
				point    = 30;
			}
			else
			{
				charType = 1;
				point    = 40;
			}
			break;
		case 1:
			if ( color == 0 || color == 1 || color == 2 || color == 3 || color == 4 )
			{
				charType = 2;
				point    = 50;
			}
			else
			{
				charType = 3;
				point    = 60;
			}
			break;
		case 2:
			charType = 4;
			point    = 80;
			break;
		case 3:
			charType = 5;
			point    = 100;
			break;
		}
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
			// Wraps at the limit: with progressTime 59.9 and deltaTime 0.2 the sum 60.1 exceeds
			// 60, so 0.2 - 60 is added and progressTime becomes 0.1.
			progressTime += (progressTime + deltaTime > hardLimit) ? deltaTime - hardLimit : deltaTime;
			outAngle = 90;
			recalculation();
			break;
		case Explosion1:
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
			float toController = toTarget1 + (toTarget1 > acceleAngle + 180.0f ? -360.0f : 0)
			                               + (toTarget1 < acceleAngle - 180.0f ? 360.0f : 0);
			// The turn direction comes from the screen half (x below 4 turns positive), not from
			// the sign of the gap; the gap only sets how fast the angle turns.
			acceleAngle += ( position.x < 4 ? 1 : -1 ) * deltaTime * Math.abs( toController - acceleAngle );
			acceleAngle += (acceleAngle > 180.0f ? -360.0f : 0) + (acceleAngle < -180.0f ? 360.0f : 0);
			// 加速度を更新
			accel.set( Math2.getCircleVector(acceleAngle).mul(10.0f) );
			// --- 出力値の更新 ---
			// 画面下の基準点への方向
			float toBack = Math2.getRadian( new Vector2(4, -2).sub( position ) );
			toBack += (position.x < 4) ? (toBack < outAngle - 135 ? 360 : 0) : (toBack > outAngle + 135 ? -360 : 0);
			outAngle += (toBack - outAngle) * deltaTime * 0.8f;
			outAngle += ((outAngle > 180) ? -360.0f : 0) + ((outAngle < -180) ? 360.0f : 0);
			// 加速度による移動
			velocity.x += accel.x * deltaTime;
			velocity.y += accel.y * deltaTime;
			// Velocity is capped at 5, but the step below is capped at length 1, so position never
			// advances more than deltaTime per frame.
			if ( velocity.len() > 5 ) velocity.nor().mul( 5 );
			// 移動量を取得
			Vector2 pos = velocity.cpy();
			if ( pos.len() > 1 ) pos.nor().mul( 1 );
			position.add( pos.x * deltaTime, pos.y * deltaTime );
			// 画面下最下部に達したらダメージ処理を行う
			if ( position.y < 0 )
			{
				// 状態によるダメージ判定の変更(無敵フレーム)
				if ( Player.noDamageTime == 0 )
				{
					Player.es.newObject( position.x, position.y + 0.5f + Info.rand.nextFloat() * 0.3f, 2, 3.0f );
					Player.subTimePool += 2;
					AstAudio.playSound( AstAudio.damage2Sound );
				}
				// Past the bottom the alien reappears 15 units higher whether or not damage was
				// dealt. A non-general attack then heads back to formation, and a general attack
				// keeps diving.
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
			// Damps velocity near the target. At distance 1 with speed 5 the ratio is 2.7 / 5 =
			// 0.54, which is raised to 0.96, so velocity shrinks 4% per frame. At zero speed the
			// ratio is infinite and nothing is scaled.
			float returnSpeed = (1.5f + position.dist( target ) * 1.2f) / velocity.len();
			if ( returnSpeed < 0.96f )
				returnSpeed = 0.96f;
			if ( 1.0f > returnSpeed )
				velocity.mul( returnSpeed );
			// 移動量を取得
			Vector2 pos2 = velocity.cpy();
			if ( pos2.len() > 1 ) pos2.nor().mul( 1 );
			position.add( pos2.x * deltaTime, pos2.y * deltaTime );
			// Arrival needs both coordinates within 0.05 of the target.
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

	/**
	 * ターゲットの再設定を行います。
	 */
	@Override
	public void chgTarget()
	{
		// From the left half the waypoint x lies in [5,7), and from the right half in [1,3). The y
		// offset is rand*2 - 4 - (5 - charType)*0.4, so charType 0 drops 4 to 6 below the current
		// height and charType 5 drops 2 to 4.
		if ( position.x < 4 )
			target.set( Info.rand.nextFloat() * 2 + 5, Info.rand.nextFloat() * 2 - 4 - (5-charType) * 0.4f + position.y );
		else
			target.set( Info.rand.nextFloat() * 2 + 1, Info.rand.nextFloat() * 2 - 4 - (5-charType) * 0.4f + position.y );
	}
}
