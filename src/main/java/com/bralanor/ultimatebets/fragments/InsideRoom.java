/*
 * Declares a fragment that only sets its inherited onCreateId to 1.
 */
package com.bralanor.ultimatebets.fragments;

import com.bralanor.ultimatebets.common.ParentFragment;

public class InsideRoom extends ParentFragment {

	public InsideRoom() {
		this.onCreateId = 1;
	}

}
