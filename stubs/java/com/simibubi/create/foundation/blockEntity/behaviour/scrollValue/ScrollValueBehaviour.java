// Stand-in for Create's ScrollValueBehaviour: an int setting on a block entity.
package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;

public class ScrollValueBehaviour extends BlockEntityBehaviour {
	public static final BehaviourType<ScrollValueBehaviour> TYPE = new BehaviourType<>();
	private int value;

	public ScrollValueBehaviour(SmartBlockEntity blockEntity) {
		super(blockEntity);
	}

	@Override
	public BehaviourType<?> getType() {
		return TYPE;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Any int is stored as given here, while Create clamps it to the set range and syncs it.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
