/*
 * Tests four BlockTransform steps, each built on a CipherState whose declared fields are all
 * treated as int lanes, as bit-parallel circuits. Random states are filled and read through
 * reflection over those fields. The tests check three things: mixing two inputs bit by bit
 * commutes with each step, each step's final lanes satisfy fixed Boolean relations, and one step
 * leaves the lanes it only reads unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class CipherStepsTest {
    /**
     * Both helpers index this one array, so lane order stays consistent within a run; setInt and
     * getInt throw if any declared field is not an int.
     */
    private static final Field[] LANES = CipherState.class.getDeclaredFields();

    private static CipherState randomState(Random random) throws Exception {
        CipherState state = new CipherState();
        for (Field lane : LANES) {
            lane.setInt(state, random.nextInt());
        }
        return state;
    }

    private static int[] lanes(CipherState state) throws Exception {
        int[] values = new int[LANES.length];
        for (int i = 0; i < LANES.length; i++) {
            values[i] = LANES[i].getInt(state);
        }
        return values;
    }

    private static final Function<CipherState, BlockTransform>[] STEPS = steps();

    @SuppressWarnings("unchecked")
    private static Function<CipherState, BlockTransform>[] steps() {
        // A generic array cannot be created directly, hence the raw array and the unchecked casts.
        return new Function[]{
                (Function<CipherState, BlockTransform>) BitsliceCipher::new,
                (Function<CipherState, BlockTransform>) RoundPermutation::new,
                (Function<CipherState, BlockTransform>) SerpentSboxStep::new,
                (Function<CipherState, BlockTransform>) StateUpdater::new};
    }

    /** Each bit position runs its own circuit: mixing two states bit by bit commutes with every step. */
    @Test
    public void everyStepMixesTheLanesOfItsStateBitByBit() throws Exception {
        // The fixed seed makes the states and mask, and so any failure, repeatable.
        Random random = new Random(7);
        for (Function<CipherState, BlockTransform> step : STEPS) {
            CipherState x = randomState(random), y = randomState(random), mixed = new CipherState();
            int mask = random.nextInt();
            for (Field lane : LANES) {
                // Bits come from x where the mask is 1 and from y where it is 0; for example, mask
                // 1100, x 1010 and y 0101 give 1001.
                lane.setInt(mixed, (lane.getInt(x) & mask) | (lane.getInt(y) & ~mask));
            }
            int[] before = lanes(x);
            step.apply(x).transform(null, null);
            // The steps get different arguments here, so the check also expects the results not to
            // depend on them.
            step.apply(y).transform(new byte[0], new byte[3]);
            step.apply(mixed).transform(null, null);
            int[] ox = lanes(x), oy = lanes(y), om = lanes(mixed);
            for (int i = 0; i < LANES.length; i++) {
                assertEquals(LANES[i].getName(), (ox[i] & mask) | (oy[i] & ~mask), om[i]);
            }
            // A change in x rules out a step that does nothing, which would pass the mixing check
            // trivially.
            assertNotEquals(Arrays.toString(before), Arrays.toString(ox));
        }
    }

    @Test
    public void eachStepEndsAsItsLastLinesSay() throws Exception {
        Random random = new Random(11);
        CipherState s = randomState(random);
        new BitsliceCipher(s).transform(null, null);
        // The relation is checked on final values, so it holds only if the step does not overwrite
        // lane97, lane2 or lane114 after writing lane67.
        assertEquals(s.lane97 ^ (s.lane2 | s.lane114), s.lane67);

        s = randomState(random);
        new RoundPermutation(s).transform(null, null);
        assertEquals(s.aT ^ (s.B | s.J), s.bV);
        assertEquals(s.bV | s.af, s.bA);

        s = randomState(random);
        new SerpentSboxStep(s).transform(null, null);
        assertEquals(s.w45 & ~s.w53, s.w157);
        assertEquals(s.w53 & ~s.w45, s.w89);

        s = randomState(random);
        new StateUpdater(s).transform(null, null);
        assertEquals(s.lanee ^ (s.laneA & ~s.lanecz), s.lanecv);
    }

    @Test
    public void bitsliceCipherKeepsTheLanesItOnlyReads() throws Exception {
        CipherState s = randomState(new Random(3));
        int[] kept = {s.lane6, s.lane9, s.lane11, s.lane17, s.lane20, s.lane29, s.lane33, s.lane35, s.lane45, s.lane49, s.lane53, s.lane61, s.lane63, s.lane135};
        int before118 = s.lane118;
        new BitsliceCipher(s).transform(null, null);
        assertEquals(Arrays.toString(kept), Arrays.toString(new int[]{s.lane6, s.lane9, s.lane11, s.lane17, s.lane20, s.lane29, s.lane33, s.lane35, s.lane45, s.lane49, s.lane53, s.lane61, s.lane63, s.lane135}));
        // With seed 3, lane118 must change, so the test proves the step wrote something while the
        // listed lanes stayed as they were.
        assertNotEquals(before118, s.lane118);
    }
}
