/*
 * Checks the text TagPose gives for one pose: its stored position, up and forward vectors, zeros
 * for a pose never set, and an exception for an index outside the poses.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TagPoseTest {

	@Test
	public void describesTheStoredVectorsOfAPose() {
		TagPose pose = new TagPose(2);
		pose.setPosition(1, 2, 3, 1);
		pose.setUp(0, 1, 0, 1);
		pose.setForward(0, 0, -1, 1);
		assertEquals("Tag Pos 1.0 2.0 3.0   Up: 0.0 1.0 0.0   Fw: 0.0 0.0 -1.0", pose.describeVertex(1));
		assertEquals("Tag Pos 0.0 0.0 0.0   Up: 0.0 0.0 0.0   Fw: 0.0 0.0 0.0", pose.describeVertex(0));
	}

	@Test
	public void anIndexOutsideThePosesThrows() {
		TagPose pose = new TagPose(2);
		// With TagPose(2), -1 and 2 are the nearest bad indexes on each side.
		for (int index : new int[] {-1, 2}) {
			try {
				pose.describeVertex(index);
				throw new AssertionError("described pose " + index);
			} catch (ArrayIndexOutOfBoundsException expected) {
			}
		}
	}
}
