/*
 * Drives a short-lived particle. init places it, gives it a random direction and a speed between 1
 * and 3, and starts the Passings state. update then moves and spins it until 0.75 seconds have
 * passed, when it switches to Nothing and stops changing.
 */
package com.dalnenor.game.obj.star;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.obj.DynamicObject;

public class Star extends DynamicObject {

    public static enum State {
        Passings,
        Nothing,
        ;
    }

    public State                state = State.Nothing;
    public float                rotationTime;
    public float                size;
    public float                stateTime;


    public Star() {
        super( 4f, 7.45f, 1f, 1f );
    }

    public void init( float x, float y ) {
        position.set( x, y );

        int rand = Info.rand.nextInt( 360 );
        float speed = Info.rand.nextFloat() * 2.0f + 1.0f;

        velocity.set( Math2.getCircleVector( rand ));
        velocity.set( velocity.x * speed, velocity.y * speed   );

        state = State.Passings;
        stateTime = 0f;
        rotationTime = Info.rand.nextFloat();
    }

    public void update( float deltaTime )
    {
        switch( state ) {
        case Passings:
            // Keeps rotationTime between 0 and 1 by resetting it to 0 rather than carrying the
            // remainder over; GetGemScreen multiplies it by 360 to get a rotation angle.
            rotationTime = (rotationTime + deltaTime > 1) ? 0.0f : rotationTime + deltaTime;

            position.add( velocity.x * deltaTime, velocity.y * deltaTime );

            stateTime += deltaTime;
            // After this the star is Nothing, and GetGemScreen returns it to its pool.
            if( stateTime > 0.75f ) {
                state = State.Nothing;
            }
            break;
        default:
            break;
        }
    }
}
