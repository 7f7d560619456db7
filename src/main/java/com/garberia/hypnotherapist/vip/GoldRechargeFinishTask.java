/*
 * Runnable that finishes the recharge activity reached through the given handler, posted with a
 * delay.
 */
package com.garberia.hypnotherapist.vip;

class GoldRechargeFinishTask implements Runnable {
	final GoldRechargeHandler handler;
	GoldRechargeFinishTask(GoldRechargeHandler handler)
	{
		this.handler=handler;
	}
	@Override
	public void run() {
		handler.activity.finish();
	}
	

}
