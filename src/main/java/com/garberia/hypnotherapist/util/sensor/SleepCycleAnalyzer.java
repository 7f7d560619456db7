/*
 * Estimates sleep stages and smart-wake timing from SleepDetail rows, using the absolute value of
 * each row's sleep quality. isWakeUp derives an adaptive threshold from the values and smooths
 * them with a trailing window. It reports a wake-up when the newest value is above the threshold
 * but not above the mean of the last five smoothed points. processSamples groups the values into
 * segments, derives awake and deep-sleep averages from the interior segments and classifies every
 * segment. calcWakeUpTime runs processSamples and turns the stage pattern into a minute count
 * capped at the caller's range. Results are kept in instance fields that each call overwrites, so
 * the getters reflect only the latest call.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.util.Log;

import com.garberia.hypnotherapist.util.family.SleepDetail;

import java.util.List;

public class SleepCycleAnalyzer
{
	private double[] absValues;			//单个数据的绝对值
	private float[] sampleRates;		//采样的频率
	private String[] timeStamps;			//采样时间
	private double[] segmentSums;		//分段的总和数据
	/**
	 * Default 5 applies only until processSamples picks 5, 3 or 2 from the row count;
	 * calcWakeUpTime then reads the chosen value.
	 */
	private int groupSize = 5 ;
	/**
	 * Size of the partial last group, or 0 when the rows divide evenly.
	 */
	private int remainder = 0 ;		//剩余的段
	private String[] segmentTimes;		//分段的时间，采用采样时间的末尾
	private double wakeUpAvg = 0;			//醒的平均
	private double deepSleepAvg= 0;		//深睡眠的平均
	private int deepCount = 0 ;			//深睡眠的段数
	private int sleepCount = 0 ;		//睡眠的段数
	private int wakeCount = 0;			//完全醒的时数
	private int[] sleepStates;			//睡眠状态0、深睡眠 1、普通睡眠 2、醒
	/**
	 * Set by computeThreshold and isWakeUp; it reads 0 before either has run.
	 */
	double threshold = 0.0 ;		//阀值
	private int durationMinutes = 0 ;
	/**
	 * Threshold is the mean of the values lying between the high-group and low-group means, plus
	 * the low mean, halved. For 1, 2, 3 and 10 the overall mean is 4. Values above it average 10
	 * and the rest average 2. Values from 2 to 10 inclusive (2, 3, 10) average 5, which gives (5 +
	 * 2) / 2 = 3.5.
	 */
	public double computeThreshold(List<SleepDetail> datas)
	{
		threshold = 0 ;
		int size = datas.size();
		double dataVga = 0;
		 double dataTol = 0;
         double dataMax = 0;
         double dataMin = 100000;

         for (int i = 0; i < size; i++){				//数据总和、最大值、最小值
        	 double qty = datas.get(i).getSleepQuality();
        	 dataTol += Math.abs(qty);
             // The negated comparisons also take values equal to the current max or min; dataMax
             // and dataMin are only logged.
             if (!(dataMax > Math.abs(qty))) dataMax =Math.abs(qty);
             if (!(dataMin < Math.abs(qty))) dataMin = Math.abs(qty);
         }

         double dataVga1 = dataTol / size;

         double vgaMax = 0;					//总质量的最大值，平均值，最小值
         double vgaMin = 0;
         double vTol1 = 0;
         double vTol2 = 0;			//总值
         int vgaCount = 0;
         int vgaCount2 = 0;				//手机没动的总和
         for (int i = 0; i < size; i++){				//质量大于平均值的 就  vgaMax+ ，小于vgaMin+
        	 double qty = datas.get(i).getSleepQuality();
        	 double q = Math.abs(qty);;
             // Values equal to the mean go to the low group.
             if (q > dataVga1){
                 vgaCount++;
                 vTol1 += q;

             } else{
        		 vgaCount2++;
                 vTol2 += q;
             }
         }
         vgaMax = vTol1 / vgaCount;
         vgaMin = vTol2 / vgaCount2;
        
         double vTol3 = 0;
         vgaCount2 = 0;
         for (int i = 0; i < size; i++)
         {
        	 double qty = datas.get(i).getSleepQuality();
        	 double q = Math.abs(qty);;
             // Both ends of the band between the two group means count.
             if (q <= vgaMax && q >= vgaMin)
             {
                 vgaCount2++;
                 vTol3 +=q;
             }
         }
         dataVga = vTol3 / vgaCount2;//平均值+最小值/2=平均值
         dataVga = (dataVga+vgaMin)/2.0;
         Log.d("tese", "vga1::"+dataVga1);
         Log.d("tese", "dataMax::"+dataMax);
         Log.d("tese", "dataMin::"+dataMin);
         Log.d("tese", "vgaMax::"+vgaMax);
         Log.d("tese", "vgaMin::"+vgaMin);
         Log.d("tese", "dataVga::"+dataVga);
         threshold = dataVga;
         return threshold; 
	}
	
	/**
	 * 计算阀值，并判断最后的数据是否处于唤醒区间
	 * @param datas
	 * @return
	 */
	public boolean isWakeUp(List<SleepDetail> datas)
	{
		// Repeats the computeThreshold calculation, and also copies each absolute value into
		// dataQtys for smoothing.
		threshold = 0 ;
		int size = datas.size();
		double dataQtys[] = new double[size];
		double dataVga = 0;
		 double dataTol = 0;
         double dataMax = 0;
         double dataMin = 100000;
         
         // Read from the raw last row before smoothing rewrites the copied values, so the list
         // needs at least one row.
         double nowQty = Math.abs(datas.get(size-1).getSleepQuality());

         for (int i = 0; i < size; i++){				//数据总和、最大值、最小值
        	 double qty = datas.get(i).getSleepQuality();
        	 dataTol += Math.abs(qty);
             if (!(dataMax > Math.abs(qty))) dataMax =Math.abs(qty);
             if (!(dataMin < Math.abs(qty))) dataMin = Math.abs(qty);
         }

         double dataVga1 = dataTol / size;

         double vgaMax = 0;					//总质量的最大值，平均值，最小值
         double vgaMin = 0;
         double vTol1 = 0;
         double vTol2 = 0;			//总值
         int vgaCount = 0;
         int vgaCount2 = 0;				//手机没动的总和
         for (int i = 0; i < size; i++){				//质量大于平均值的 就  vgaMax+ ，小于vgaMin+
        	 double qty = datas.get(i).getSleepQuality();
        	 double q = Math.abs(qty);
             if (q > dataVga1){
                 vgaCount++;
                 vTol1 += q;

             } else{
        		 vgaCount2++;
                 vTol2 += q;
             }
         }
         vgaMax = vTol1 / vgaCount;
         vgaMin = vTol2 / vgaCount2;
        
         double vTol3 = 0;
         vgaCount2 = 0;
         for (int i = 0; i < size; i++)
         {
        	 double qty = datas.get(i).getSleepQuality();
        	 double q = Math.abs(qty);;
             if (q <= vgaMax && q >= vgaMin)
             {
                 vgaCount2++;
                 vTol3 +=q;
             }
             dataQtys[i] = q; 
         }
         dataVga = vTol3 / vgaCount2;//平均值+最小值/2=平均值
         dataVga = (dataVga+vgaMin)/2.0;
         Log.d("tese", "vga1::"+dataVga1);
         Log.d("tese", "dataMax::"+dataMax);
         Log.d("tese", "dataMin::"+dataMin);
         Log.d("tese", "vgaMax::"+vgaMax);
         Log.d("tese", "vgaMin::"+vgaMin);
         Log.d("tese", "dataVga::"+dataVga);
         threshold = dataVga;
         // dataQtys is smoothed in place and returned as points.
         double[] points=smoothValues(dataVga,dataQtys);
         
         //均值区算法
         double vAvg=averageRecent(points);
         // Given threshold 3.5 and a recent average of 6, a newest value of 5 returns true, while
         // 7 returns false.
         if(nowQty>threshold&&nowQty<=vAvg){
        	 return true;
         }
		return false;
	}
	
	
	/**
	 * Replaces each point with the mean of the blended values in a window from i-10 (or 0) up to
	 * i. Results are written back in place, so when a later window is read, positions before i
	 * already hold smoothed values and only position i is still raw.
	 */
	private double[] smoothValues(double threshold,double[] waveArrays){
		// v is the previously read value. It carries across windows, so each window's first blend
		// pairs with the raw value at i-1; for i = 0 it is 0, which gives 0.7 times the first
		// value.
		double v = 0.0;
		for(int i=0;i<waveArrays.length;i++){
			double sum = 0.0;
			int j = i - 10;// 在位移之后的起始点
			int times = 0;
			// For the first ten points the loop reads from the start of the array up to i.
			if (i < 10) {
				j = 0;
				while (j <= i) {
					double llq = waveArrays[j];
					double vvq = (weightedBlend(llq, v));
					sum += vvq;
					v = llq;
					times++;
					j++;
				}
			} else {// 已经超过10个值
				// From i = 10 on, each window holds 11 points, i-10 through i.
				j = i - 10;
				while (j < i + 1) {
					double llq = waveArrays[j];
					double vvq = (weightedBlend(llq, v));
					sum += vvq;
					v = llq;
					times++;
					j++;
				}
			}
			waveArrays[i] = sum / Double.valueOf(times);
			Log.e("test", " SleepQualityAdd[" + i + "]::" + waveArrays[i]);
		}
		return waveArrays;
	}

	/**
	 * Mean of the last five points, or of all points when there are fewer than five.
	 */
	private double averageRecent(double[] pointVals) {
		double pointsAvg=0.0;
		double pointsTol=0.0;
		int ptiCounts=5;
		if(pointVals.length>=ptiCounts){
			for(int i=pointVals.length-ptiCounts;i<pointVals.length;i++){
				pointsTol+=pointVals[i];
			}
			pointsAvg=pointsTol/Double.valueOf(ptiCounts);
		}else{
			for(int i=0;i<pointVals.length;i++){
				pointsTol+=pointVals[i];
			}
			pointsAvg=pointsTol/Double.valueOf(pointVals.length);
		}
		Log.d("test", "pointsAvg::"+pointsAvg);
		return pointsAvg;
	}

	/**
	 * Weights the current value 0.7 and the previous 0.3, so 10 after 0 gives 7.
	 */
	private double weightedBlend(double redef, double last){
		double red0 = redef;
		double pweight = 0.7;
		double nweight = 0.3;
		return red0*pweight + last*nweight;
	}
	
	
	/**
	 * 标准化睡眠波动数据，并计算出唤醒时间
	 */
	public int calcWakeUpTime(List<SleepDetail> datas,int range){
		// Reads counts computed by processSamples for the given data.
		processSamples(datas);
		// Counts every segment not classified as awake.
		int wakeUpTimes = sleepCount +deepCount;					//时间
		boolean flag = false;
		int downIndex = 0;
		int segments =0; 
		// segments counts deep runs that follow a non-deep segment, so a deep run starting at
		// index 0 is not counted. downIndex ends at the last deep segment, or stays 0 if there is
		// none.
		for( int i = 0; i < sleepStates.length; i ++){ 
			if(sleepStates[i] == 0){
				if(flag){
					segments ++;
				}
				flag = false;
				downIndex = i;
			}else{
				flag = true;
			}
		}
		int timesGap ;
		if(segments>1){
			// With at least two counted runs, the non-awake span, at 2 times groupSize per
			// segment, is divided by the gaps between runs; otherwise 45 is used.
			timesGap = 2 * groupSize *wakeUpTimes /(segments-1);			//睡眠一周期的时间(分钟)
		}else{
			timesGap = 45;
		}
		// Segments after the last deep one; when there is no deep segment this is every segment
		// but the first.
		int addLess = sleepStates.length -downIndex-1;
		int additionMin = 2*addLess*groupSize + range;
		// Example with groupSize 2, ten segments, last deep at index 6 and range 20: addLess is 3
		// and additionMin is 2*3*2+20 = 32. With a gap of 45, 32 % 45 = 32, which exceeds 22, so
		// time becomes 10. That is below the range, so 10 is returned.
		int time =  additionMin % timesGap;
		if (time > timesGap / 2) {
			time = time - timesGap / 2;
		}
		Log.d("test", "wakeUpTime::" + time);
		Log.d("test", "wakeUpRange::" + range);
		
		Log.d("aaaa", "wakeUpTime::" + time);
		Log.d("aaaa", "wakeUpRange::" + range);
		
		time = time >= range ? range : time;	//取小的，注意偏移量
		return time;
	}
	
	
	/* 处理采样数据	*/
	public void processSamples(List<SleepDetail> datas){
		int sampleNums = datas.size();						//用于数据表示几个点
		absValues = new double[sampleNums];
		sampleRates  = new float[sampleNums];
		timeStamps = new String[sampleNums];
		for(int i = 0; i < sampleNums; i ++){
			SleepDetail data = datas.get(i);
			double qty = data.getSleepQuality();
			Log.v("Sleep", "qty::"+ qty);
			absValues[i] = Math.abs(qty);		//标准化波动数据    	(1、对波动数据取绝对值)
			sampleRates[i] = data.getSampleCount();
			timeStamps[i] = data.getRecordDate();
			Log.v("tese","采样时间::"+timeStamps[i]+"::频率::"+sampleRates[i]+"::质量::"+ qty);
		}
		// More than 120 rows use groups of 5, 61 to 120 rows use 3, and anything fewer uses 2.
		if(sampleNums>120){
			groupSize = 5 ;					//每5个点 算一次质量
		}else if(sampleNums>60){
			groupSize = 3 ;
		}else{
			groupSize = 2 ;
		}
		
		// segCount is the row count divided by groupSize, rounded up; 7 rows with groupSize 2 give
		// 4 segments and remainder 1.
		int segCount = 0;
		if(sampleNums % groupSize == 0){				//剩余的个数
			segCount = sampleNums / groupSize;
			remainder = 0;
		}else{
			segCount = sampleNums / groupSize + 1;
			
			remainder = sampleNums % groupSize ;
		}
		segmentSums = new double[segCount];
		segmentTimes = new String[segCount];
		for(int i = 0; i < sampleNums; i ++){
			segmentSums[i / groupSize] += absValues[i];
			// Only full groups set their time here; a partial last group gets its time below.
			if(i%groupSize ==groupSize-1){
				segmentTimes[i / groupSize] = timeStamps[i];					//分段的时间，为采集时间的末尾
					Log.v("tese","采样时间::"+segmentTimes[i/groupSize]+"睡眠质量"+groupSize+"个点::"+segmentSums[i / groupSize]);
			}
		}
		if (remainder > 0) {					//最后的数据
			segmentTimes[segCount - 1] = timeStamps[sampleNums - 1];
			// Scales a partial group up to full-group size: one leftover value of 4 with groupSize
			// 2 becomes 8.
			segmentSums[segCount - 1] = segmentSums[segCount - 1] / remainder * groupSize;
			Log.v("tese","最后时间::"+segmentTimes[segCount-1]+"睡眠质量"+groupSize+"个点::"+segmentSums[segCount-1]);
		}
		double vAdditionAvg= 0.0;
		double vTol=0.0;
		double vTol1=0.0;
		int size1=0;
		double v1=0.0;
		double vTol2=0.0;
		int size2=0;
		double v2=0.0;
		// The first and last segments are left out of the averages. With two or fewer segments,
		// both averages stay 0 and classifyStates marks every segment awake.
		if(segCount>2){
			Log.d("test", "有效数据");
				for(int i=1;i<segmentSums.length-1;i++){
					double vvalue=segmentSums[i];
					vTol+=vvalue;
				}
				vAdditionAvg= vTol/Double.valueOf(segmentSums.length-2);
				Log.d("tese", "vAddAvg::"+vAdditionAvg);
				for(int i=1;i<segmentSums.length-1;i++){
					// Interior segments above their mean form the awake average; the rest form the
					// deep-sleep average.
					if(segmentSums[i]>vAdditionAvg){
						size1++;
						vTol1+=segmentSums[i];
						Log.i("test", " SleepQualityAdd[" + i + "]::" + segmentSums[i]);
					}else{
						size2++;
						vTol2+=segmentSums[i];
						Log.i("test", " SleepQualityAdd[" + i + "]::" + segmentSums[i]);
					}
				}
				v1=vTol1/size1;
				v2=vTol2/size2;
				Log.e("tese", "leiji1::"+vTol1+"::size1::"+size1+"::v1::"+v1);
				Log.e("tese", "leiji2::"+vTol2+"::size2::"+size2+"::v2::"+v2);
				wakeUpAvg =v1;
				deepSleepAvg=v2;
				Log.v("llll","WakeUp::"+wakeUpAvg+"::DeepSleep::"+deepSleepAvg+"::vAddAvg::"+vAdditionAvg);
		}else{
			wakeUpAvg =0.0;
			deepSleepAvg = 0.0;
			Log.v("tese","WakeUp::"+wakeUpAvg+"::DeepSleep::"+deepSleepAvg);
		}
		classifyStates(segCount, wakeUpAvg, deepSleepAvg);
	}

	/**
	 * 设置睡眠状态
	 * @param segCount
	 * @param wakeUpAvg
	 * @param deepSleepAvg
	 */
	private void classifyStates(int segCount, double wakeUpAvg,double deepSleepAvg) {
			// First pass: a sum at or below the deep average is deep (0), at or above the awake
			// average is awake (2), and anything between is light sleep (1).
			sleepStates = new int[segCount];
			for(int i=0;i<segCount;i++){
				if(segmentSums[i]<=deepSleepAvg){
					sleepStates[i]=0;
					 Log.d("test", i + "DeepSleep");
				}else if (segmentSums[i] >= wakeUpAvg){
					sleepStates[i] = 2;
				    Log.d("test", i + "WakeUp");
				}else{
					sleepStates[i] = 1;
					Log.d("test",  i + "Sleep");
				}
			}
			// Forces both ends awake, then marks every non-light segment awake from each end
			// inward until the first light one, so the night starts and ends with light sleep. For
			// 0,0,2,1,0,1,0 this gives 2,2,2,1,0,1,2.
			if(segCount>2){
				sleepStates[0] = 2 ;
				sleepStates[segCount-1] = 2;
				for(int i=1;i<segCount;i++ ){
					if(sleepStates[i]!=1){
						Log.d("test","sleepStartIndex::"+i);
						sleepStates[i] = 2;
					}else{
						break;
					}
				}
				for(int i=segCount-2;i>0;i--){
					if(sleepStates[i]!=1){
						Log.d("test","sleepStpoIndex::"+i);
						sleepStates[i] = 2;
					}else{
						break;
					}
				}
				// A deep segment directly after an awake one becomes light. Because the loop runs
				// forward, a changed segment is light and does not convert the next one.
				for(int i=2;i<segCount-2;i++){
					if(sleepStates[i]==0&&sleepStates[i-1]==2){
						sleepStates[i] = 1;
					}
				}
			}else{
				for(int i=0;i<sleepStates.length;i++){
					sleepStates[i] = 2 ;
				}
			}
			// Counts are rebuilt from scratch on every call.
			deepCount = 0 ;
			wakeCount = 0 ;
			sleepCount = 0 ;
			for(int i=0;i<segCount;i++){
				if(sleepStates[i]==0){
					deepCount++;
				}else if(sleepStates[i]==2){
					wakeCount++;
				}else{
					sleepCount++;
				}
			}
			
	}

	/**
	 * Returns the internal array itself, which the next processSamples replaces.
	 */
	public double[] getAbsValues() {
		return absValues;
	}

	public void setAbsValues(double[] absValues) {
		this.absValues = absValues;
	}

	public float[] getSampleRates() {
		return sampleRates;
	}

	public void setSampleRates(float[] sampleRates) {
		this.sampleRates = sampleRates;
	}

	public String[] getTimeStamps() {
		return timeStamps;
	}

	public void setTimeStamps(String[] timeStamps) {
		this.timeStamps = timeStamps;
	}

	public double[] getSegmentSums() {
		return segmentSums;
	}

	public void setSegmentSums(double[] segmentSums) {
		this.segmentSums = segmentSums;
	}

	public int getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(int groupSize) {
		this.groupSize = groupSize;
	}

	public int getRemainder() {
		return remainder;
	}

	public void setRemainder(int remainder) {
		this.remainder = remainder;
	}

	public String[] getSegmentTimes() {
		return segmentTimes;
	}

	public void setSegmentTimes(String[] segmentTimes) {
		this.segmentTimes = segmentTimes;
	}

	public double getWakeUpAvg() {
		return wakeUpAvg;
	}

	public void setWakeUpAvg(double wakeUpAvg) {
		this.wakeUpAvg = wakeUpAvg;
	}

	public double getDeepSleepAvg() {
		return deepSleepAvg;
	}

	public void setDeepSleepAvg(double deepSleepAvg) {
		this.deepSleepAvg = deepSleepAvg;
	}

	public int getDeepCount() {
		return deepCount;
	}

	public void setDeepCount(int deepCount) {
		this.deepCount = deepCount;
	}

	public int getSleepCount() {
		return sleepCount;
	}

	public void setSleepCount(int sleepCount) {
		this.sleepCount = sleepCount;
	}

	public int getWakeCount() {
		return wakeCount;
	}

	public void setWakeCount(int wakeCount) {
		this.wakeCount = wakeCount;
	}

	public int[] getSleepStates() {
		return sleepStates;
	}

	public void setSleepStates(int[] sleepStates) {
		this.sleepStates = sleepStates;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public int getDurationMinutes() {
		return durationMinutes;
	}

	public void setDurationMinutes(int durationMinutes) {
		this.durationMinutes = durationMinutes;
	}



	
	
}
