/*
 * Turns a list of sleep-detail records into sleep figures: a threshold from the absolute quality
 * values, a wake-up decision, per-bin sleep stages and a wake-up offset. calcDateVga and canWakeUp
 * each compute the same two-level mean threshold into the shared dataAvg field, and canWakeUp also
 * smooths the values and compares the last sample with the threshold and the tail average.
 * wakeUpTime calls loadDate, which bins the samples and derives the WakeUp and DeepSleep
 * thresholds. loadDate then lets optimizeData fill SleepBarChar and the stage counts that
 * wakeUpTime reads. All results are mutable instance state, so each call overwrites the previous
 * one's.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.util.Log;

import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;

import java.util.List;

public class SleepAlgorithm {

	/**
	 * Absolute quality of each input sample, rebuilt by every loadDate call.
	 */
	private double[] SleepQuality;
	private float[] SampleCount;
	private String[] RecordDate;
	private double[] SleepQualityAdd;
	/**
	 * Samples summed into one bin; loadDate resets it to 5, 3 or 2 from the list size, so the
	 * initial 5 holds only before the first load.
	 */
	private int AddNum = 5;
	/**
	 * Samples in the final partial bin, or 0 when the size divides evenly by AddNum.
	 */
	private int Surplus = 0;
	private String[] RecordDateAdd;
	/**
	 * Mean of the interior bins above their average; bins at or above it are classed awake (2).
	 */
	private double WakeUp = 0;
	/**
	 * Mean of the interior bins at or below their average; bins at or below it are classed deep
	 * (0).
	 */
	private double DeepSleep = 0;
	/**
	 * Counts of bins classed 0, 1 and 2 by the last optimizeData run.
	 */
	private int DeepTime = 0;
	private int ShallowTime = 0;
	private int WakeTime = 0;
	/**
	 * Stage of each bin: 0 deep, 1 shallow, 2 awake.
	 */
	private int[] SleepBarChar;
	/**
	 * Threshold from the last calcDateVga or canWakeUp call.
	 */
	double dataAvg = 0;

	/**
	 * Takes the mean of the absolute qualities, then the mean of the values above it (vgaMax) and
	 * of those at or below it (vgaMin). It averages the values in [vgaMin, vgaMax] and returns the
	 * midpoint of that average and vgaMin. Example: 2, 4, 6, 12 has mean 6, vgaMax 12 and vgaMin
	 * 4; the in-range values 4, 6, 12 average 7.33, so the result is about 5.67.
	 */
	public double calcDateVga(List<Medix_Pub_Sync_SleepDetail> dtos) {
		dataAvg = 0;
		int size = dtos.size();
		double dataSum1 = 0;
		double dataAvg1 = 0;
		double dataSum2 = 0;
		double dataAvg2 = 0;
		double dataMax = 0;
		double dataMin = 100000;
		double qty = 0;
		int count1 = 0;
		int count2 = 0;
		Medix_Pub_Sync_SleepDetail dto;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			dataSum1 += qty;
			// Same as qty >= dataMax; dataMax and dataMin only feed the log lines.
			if (!(dataMax > qty)) {
				dataMax = qty;
			}
			if (!(dataMin < qty)) {
				dataMin = qty;
			}
		}
		dataAvg1 = dataSum1 / size;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			if (qty > dataAvg1) {
				count1++;
				dataSum2 += qty;
			} else {
				count2++;
				dataAvg2 += qty;
			}
		}
		double vgaMax = dataSum2 / count1;
		double vgaMin = dataAvg2 / count2;

		dataSum1 = 0;
		count1 = 0;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			if ((qty <= vgaMax) && (qty >= vgaMin)) {
				count1++;
				dataSum1 += qty;
			}
		}
		dataAvg = (dataSum1 / count1 + vgaMin) / 2;
		Log.d("tese", "vga1::" + dataAvg1);
		Log.d("tese", "dataMax::" + dataMax);
		Log.d("tese", "dataMin::" + dataMin);
		Log.d("tese", "vgaMax::" + vgaMax);
		Log.d("tese", "vgaMin::" + vgaMin);
		Log.d("tese", "dataVga::" + dataAvg);
		return dataAvg;
	}

	/**
	 * Needs at least one record, since the last one is read before any loop. Recomputes
	 * calcDateVga's threshold into dataAvg while copying the absolute values into sleepQuality.
	 */
	public boolean canWakeUp(List<Medix_Pub_Sync_SleepDetail> dtos) {
		boolean canWakeUp = false;
		dataAvg = 0;
		int size = dtos.size();
		Medix_Pub_Sync_SleepDetail dto;
		double[] sleepQuality = new double[size];
		double dataLast = Math.abs(dtos.get(size - 1).getSleepQuality());
		
		double dataSum1 = 0;
		double dataAvg1 = 0;
		double dataSum2 = 0;
		double dataAvg2 = 0;
		double dataMax = 0;
		double dataMin = 100000;
		double qty = 0;
		int count1 = 0;
		int count2 = 0;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			dataSum1 += qty;
			if (!(dataMax > qty)) {
				dataMax = qty;
			}
			if (!(dataMin < qty)) {
				dataMin = qty;
			}
		}
		dataAvg1 = dataSum1 / size;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			if (qty > dataAvg1) {
				count1++;
				dataSum2 += qty;
			} else {
				count2++;
				dataAvg2 += qty;
			}
		}
		double vgaMax = dataSum2 / count1;
		double vgaMin = dataAvg2 / count2;

		dataSum1 = 0;
		count1 = 0;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = Math.abs(dto.getSleepQuality());
			if (qty <= vgaMax && qty >= vgaMin) {
				count1++;
				dataSum1 += qty;
			}
			sleepQuality[i] = qty;
		}
		dataAvg = (dataSum1/ count1 + vgaMin) / 2;
		Log.d("tese", "vga1::" + dataAvg1);
		Log.d("tese", "dataMax::" + dataMax);
		Log.d("tese", "dataMin::" + dataMin);
		Log.d("tese", "vgaMax::" + vgaMax);
		Log.d("tese", "vgaMin::" + vgaMin);
		Log.d("tese", "dataVga::" + dataAvg);
		// calcSleepQuality smooths the array in place and returns that same array, while dataLast
		// keeps the raw last value.
		sleepQuality = calcSleepQuality(dataAvg, sleepQuality);
		double dataLastAvg =calcLastDatas(sleepQuality);
		// dataLast, the threshold and the tail average all come from absolute values. Wake-up is
		// allowed only when the last sample is above the threshold and not above the smoothed
		// average of the last five points.
		if (dataLast>dataAvg&&dataLast<=dataLastAvg) {
			canWakeUp=true;
		}
		return canWakeUp;
	}
	/**
	 * Averages the last five values, or all of them when there are fewer; e.g. a tail of 3, 4, 5,
	 * 6, 7 gives 5.
	 */
	private double calcLastDatas(double[] SleepQualityAdd) {
		int pointsCount = 5;
		double pointsSum = 0;
		double pointsAvg = 0;
		if (SleepQualityAdd.length >= 5) {
				for (int j = SleepQualityAdd.length- pointsCount; j < SleepQualityAdd.length; j++) {
					pointsSum += SleepQualityAdd[j];
				} 
				pointsAvg = pointsSum / Double.valueOf(pointsCount);
		} else {
				for (int j = 0; j < SleepQualityAdd.length; j++) {
					pointsSum += SleepQualityAdd[j];
				}
				pointsAvg = pointsSum / Double.valueOf(SleepQualityAdd.length);
		}
		Log.d("test", "pointsAvg::" + pointsAvg);
		
		return pointsAvg;
	}
	/**
	 * Replaces each entry with the mean of low-passed points over indices i-10 to i, or 0 to i for
	 * the first ten. Writes happen in place, so later windows read entries already smoothed.
	 * pointsOld carries over between windows, so each window's first point is blended with the raw
	 * value read last in the previous window.
	 */
	private double[] calcSleepQuality(double dataAvg, double[] SleepQualityAdd) {
		double pointsOld = 0;
		int pointsNum = 10;
		for (int i = 0; i < SleepQualityAdd.length; i++) {
			double pointsSum = 0;
			double pointsAvg = 0;
			int pointsCount = 0;
			double pointsNew = 0;
			if (i < pointsNum) {
				for (int j = 0; j <= i; j++) {					
					pointsCount++;
					pointsNew = SleepQualityAdd[j];
					pointsSum += lowPass(pointsNew, pointsOld);
					pointsOld = pointsNew;
				} 
			} else {
				for (int j = i - pointsNum; j < i + 1; j++) {	
					pointsCount++;
					pointsNew = SleepQualityAdd[j];
					pointsSum += lowPass(pointsNew, pointsOld);
					pointsOld = pointsNew;
				}
			}
			pointsAvg = pointsSum / Double.valueOf(pointsCount);
			SleepQualityAdd[i] = pointsAvg;
			Log.e("test", " SleepQualityAdd[" + i + "]::"
					+ SleepQualityAdd[i]);
		}
		return SleepQualityAdd;
	}
	/**
	 * Weights the new value 0.7 and the old one 0.3; e.g. new 10 and old 20 give 13.
	 */
	private double lowPass(double newD, double oldD) {
		return 0.7 * newD + 0.3 * oldD;
	}

	/**
	 * Rebuilds the bins with loadDate, derives a cycle length rn from the chart and returns a
	 * value no larger than wakeUpRange.
	 */
	public int wakeUpTime(List<Medix_Pub_Sync_SleepDetail> dtos, int wakeUpRange) {
		int wakeUpTimeS = 0;
		int cc = 0;
		int id = 0;
		loadDate(dtos);
		int dc = ShallowTime + DeepTime;
		boolean isCycle = false;
		// cc counts deep runs that start after a non-deep bin; id ends as the index of the last
		// deep bin, or 0 if none.
		for (int i = 0; i < SleepBarChar.length; i++) {
			if (SleepBarChar[i] == 0) {
				if (isCycle) {
					isCycle = false;
					cc++;
				}
				id = i;
			} else {
				isCycle = true;
			}
		}
		int rn;
		// Spreads the shallow plus deep bins, at 2 * AddNum per bin, over cc - 1 cycles with
		// integer division. Each counted run holds a deep bin, so dc >= cc and rn stays positive.
		if (cc > 1) {
			rn = dc * 2 * AddNum / (cc - 1);
		} else {
			rn = 45;
		}
		// Bins after the last deep bin, scaled alike, plus wakeUpRange. Example: 24 bins, id 19,
		// AddNum 5, range 30, dc 15, cc 3 give nn 70 and rn 75. 70 % 75 = 70 exceeds 37, so it
		// drops to 33, then it is capped at 30.
		int nn = SleepBarChar.length - id - 1;
		nn = nn * 2 * AddNum;
		nn = nn + wakeUpRange;
		wakeUpTimeS = nn % rn;
		if (wakeUpTimeS > rn / 2) {
			wakeUpTimeS = wakeUpTimeS - rn / 2;
		}
		Log.d("test", "wakeUpTime::" + wakeUpTimeS);
		Log.d("test", "wakeUpRange::" + wakeUpRange);
		Log.d("aaaa", "wakeUpTime::" + wakeUpTimeS);
		Log.d("aaaa", "wakeUpRange::" + wakeUpRange);
		if (wakeUpTimeS >= wakeUpRange) {
			wakeUpTimeS = wakeUpRange;
		}
		return wakeUpTimeS;
	}

	/**
	 * Copies the absolute qualities, sample counts and dates, then sums them into bins of AddNum
	 * samples, each dated by its last sample.
	 */
	public void loadDate(List<Medix_Pub_Sync_SleepDetail> dtos) {
		int size = dtos.size();
		SleepQuality = new double[size];
		SampleCount = new float[size];
		RecordDate = new String[size];
		Medix_Pub_Sync_SleepDetail dto;
		double qty = 0;
		for (int i = 0; i < size; i++) {
			dto = dtos.get(i);
			qty = dto.getSleepQuality();
			Log.v("Sleep", "qty::" + qty);
			SleepQuality[i] = Math.abs(qty);
			SampleCount[i] = dto.getSampleCount();
			RecordDate[i] = dto.getCreatedDate();
			Log.v("tese", "采样时间::" + RecordDate[i] + "::频率::" + SampleCount[i]
					+ "::质量::" + qty);
		}
		// More than 120 samples use 5 per bin, more than 60 use 3, otherwise 2.
		if (size > 60 * 2) {
			AddNum = 5;
		} else if (size > 30 * 2) {
			AddNum = 3;
		} else {
			AddNum = 2;
		}
		int msize;
		// msize is the ceiling of size / AddNum; e.g. 7 samples with AddNum 2 give 4 bins and
		// Surplus 1.
		if (size % AddNum == 0) {
			msize = size / AddNum;
			Surplus = 0;
		} else {
			msize = size / AddNum + 1;
			Surplus = size % AddNum;
		}
		SleepQualityAdd = new double[msize];
		RecordDateAdd = new String[msize];
		for (int i = 0; i < size; i++) {
			SleepQualityAdd[i / AddNum] += SleepQuality[i];
			if (i % AddNum == AddNum - 1) {
				RecordDateAdd[i / AddNum] = RecordDate[i];
				Log.v("tese", "采样时间::" + RecordDateAdd[i/AddNum]
						+ "睡眠质量" + AddNum + "个点::"
						+ SleepQualityAdd[i/AddNum]);
			}
		}
		// The loop never dates a partial final bin, so it takes the last sample's date. Its sum is
		// scaled to a full bin: in the example, one sample is divided by 1 and multiplied by 2.
		if (Surplus > 0) {
			RecordDateAdd[msize - 1] = RecordDate[size - 1];
			SleepQualityAdd[msize - 1] = SleepQualityAdd[msize - 1] / Surplus
					* AddNum;
			Log.v("tese", "最后时间::" + RecordDateAdd[msize - 1]
					+ "睡眠质量" + AddNum + "个点::"
					+ SleepQualityAdd[msize - 1]);
		}
		// The first and last bins are left out of the thresholds; with two or fewer bins both are
		// 0 and optimizeData marks every bin awake anyway.
		if(msize > 2){
			Log.d("test","有效数据");
			double validSleepQualityAdd = 0;
			for (int i = 1; i < SleepQualityAdd.length -1; i++) {
				double  validSleepQualityAdd1 = SleepQualityAdd[i];
				validSleepQualityAdd += SleepQualityAdd[i];
			}
			double vAddAvg = validSleepQualityAdd / (SleepQualityAdd.length - 2);
			Log.d("tese", "vAddAvg::" + vAddAvg);
			int size1 = 0;
			double leiji1 = 0;
			int size2 = 0;
			double leiji2 = 0;
			for (int i = 1; i < SleepQualityAdd.length -1; i++) {
				if (SleepQualityAdd[i] > vAddAvg) {
					size1++;
					leiji1 += SleepQualityAdd[i];
					Log.i("test"," SleepQualityAdd["+i+"]::"+SleepQualityAdd[i]);
				} else {
					size2++;
					leiji2 += SleepQualityAdd[i];
					Log.i("test"," SleepQualityAdd["+i+"]::"+SleepQualityAdd[i]);
				}
			}
			double v1 = leiji1 / size1;
			double v2 = leiji2 / size2;
			Log.e("tese", "leiji1::" + leiji1 + "::size1::" + size1 + "::v1::"
					+ v1);
			Log.e("tese", "leiji2::" + leiji2 + "::size2::" + size2 + "::v2::"
					+ v2);
			WakeUp = v1;
			DeepSleep = v2;
			Log.v("llll", "WakeUp::" + WakeUp + "::DeepSleep::"
					+ DeepSleep + "::vAddAvg::" + vAddAvg);
		}else{
			WakeUp = 0;
			DeepSleep = 0;
			Log.v("tese", "WakeUp::" + WakeUp + "::DeepSleep::"
					+ DeepSleep);
		}
		optimizeData(msize, WakeUp, DeepSleep);

	}

	/**
	 * Reads SleepQualityAdd, so it must run after loadDate fills it; classifies each bin, reshapes
	 * the edges and counts the stages.
	 */
	private void optimizeData(int msize, double WakeUp,
			double DeepSleep) {
		SleepBarChar = new int[msize];
		for (int i = 0; i < msize; i++) {
			if (SleepQualityAdd[i] <= DeepSleep) {
				SleepBarChar[i] = 0;
				Log.d("test", i + "DeepSleep");
			} else if (SleepQualityAdd[i] >= WakeUp) {
				SleepBarChar[i] = 2;
				Log.d("test", i + "WakeUp");
			} else {
				SleepBarChar[i] = 1;
				Log.d("test", i + "Sleep");
			}
		}
		/*区分深睡和浅睡*/
		if (msize > 2){
			// Both end bins are forced awake, as is every bin from the start up to the first
			// shallow bin and from the end back to the last one. With no shallow bin the forward
			// loop marks the whole chart awake.
			SleepBarChar[0] = 2;
			int sleepStartIndex = 1;
			SleepBarChar[msize - 1] = 2;
			while(sleepStartIndex < msize && SleepBarChar[sleepStartIndex] != 1) {
				Log.d("test","sleepStartIndex::" + sleepStartIndex);
				SleepBarChar[sleepStartIndex] = 2;
				sleepStartIndex++;
			}
			int sleepStpoIndex = msize - 2;
			while(sleepStpoIndex > 0 && SleepBarChar[sleepStpoIndex] != 1) {
				Log.d("test","sleepStpoIndex::" + sleepStpoIndex);
				SleepBarChar[sleepStpoIndex] = 2;
				sleepStpoIndex--;
			}
			// Scanning left to right, a deep bin right after an awake one becomes shallow, so in
			// 2, 0, 0 only the first 0 changes.
			for (int i = 2; i < msize - 2; i++) {
				if(SleepBarChar[i] == 0 && SleepBarChar[i-1]== 2){
					SleepBarChar[i] = 1;
				}
			}
		}else{
			for (int i = 0; i < SleepBarChar.length; i++) {
				SleepBarChar[i] = 2;
			}
		}
		// Reset before counting so repeated loads do not accumulate.
		DeepTime = 0;
		WakeTime = 0;
		ShallowTime = 0;
		for (int i = 0; i < msize; i++) {
			if (SleepBarChar[i] == 0) {
				DeepTime++;
			} else if (SleepBarChar[i] == 2) {
				WakeTime++;
			} else {
				ShallowTime++;
			}
		}
	}

	// ///////getter setter//////////////
	public double[] getSleepQuality() {
		// Returns the internal array itself, so a caller's writes change this instance.
		return SleepQuality;
	}

	public void setSleepQuality(double[] sleepQuality) {
		SleepQuality = sleepQuality;
	}

	public float[] getSampleCount() {
		return SampleCount;
	}

	public void setSampleCount(float[] sampleCount) {
		SampleCount = sampleCount;
	}

	public String[] getRecordDate() {
		return RecordDate;
	}

	public void setRecordDate(String[] recordDate) {
		RecordDate = recordDate;
	}

	public double[] getSleepQualityAdd() {
		return SleepQualityAdd;
	}

	public void setSleepQualityAdd(double[] sleepQualityAdd) {
		SleepQualityAdd = sleepQualityAdd;
	}

	public int getAddNum() {
		return AddNum;
	}

	/**
	 * loadDate overwrites AddNum, so a value set here lasts only until the next load or wakeUpTime
	 * call.
	 */
	public void setAddNum(int addNum) {
		AddNum = addNum;
	}

	public int getSurplus() {
		return Surplus;
	}

	public void setSurplus(int surplus) {
		Surplus = surplus;
	}

	public String[] getRecordDateAdd() {
		return RecordDateAdd;
	}

	public void setRecordDateAdd(String[] recordDateAdd) {
		RecordDateAdd = recordDateAdd;
	}

	public double getWakeUp() {
		return WakeUp;
	}

	public void setWakeUp(double wakeUp) {
		WakeUp = wakeUp;
	}

	public double getDeepSleep() {
		return DeepSleep;
	}

	public void setDeepSleep(double deepSleep) {
		DeepSleep = deepSleep;
	}

	public int getDeepTime() {
		return DeepTime;
	}

	public void setDeepTime(int deepTime) {
		DeepTime = deepTime;
	}

	public int getShallowTime() {
		return ShallowTime;
	}

	public void setShallowTime(int shallowTime) {
		ShallowTime = shallowTime;
	}

	public int getWakeTime() {
		return WakeTime;
	}

	public void setWakeTime(int wakeTime) {
		WakeTime = wakeTime;
	}

	public int[] getSleepBarChar() {
		return SleepBarChar;
	}

	/**
	 * wakeUpTime reloads the chart, so a chart set here is replaced on its next call.
	 */
	public void setSleepBarChar(int[] sleepBarChar) {
		SleepBarChar = sleepBarChar;
	}
	
	public double getDataAvg() {
		return dataAvg;
	}

	public void setDataAvg(double dataAvg) {
		this.dataAvg = dataAvg;
	}

	private int SourceType = 0;

	public int getSourceType() {
		return SourceType;
	}

	public void setSourceType(int sourceType) {
		SourceType = sourceType;
	}

}
