package org.obnenex.common.kernel.commands;

/**
 * Maps each Commands constant's ordinal to its case number in a switch over Commands.
 * Constants missing at runtime are skipped.
 */
final class CommandOrdinalMap {
	/**
	 * One slot per Commands constant, indexed by ordinal, so any constant's ordinal is always a
	 * valid index. Slots no block below fills keep the int default of 0. Case numbers start at 1,
	 * so 0 means "no case" and a switch over this map falls to its default branch for that
	 * constant.
	 */
	static final int[] $SwitchMap$org$obnenex$common$kernel$commands$Commands = new int[Commands.values().length];

	static {
		// Each assignment sits in its own try block. If one constant is absent from the Commands
		// class present at run time, only that entry is skipped and the rest are still filled.
		try {
			// Case 1. The catch below is empty on purpose: a missing constant has no slot to fill,
			// and the slot it would have had does not exist.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RigidPolygon.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Relation.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CopyFreeObject.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DataFunction.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetColor.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetBackgroundColor.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetDecoration.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetDynamicColor.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetConditionToShowObject.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetFilling.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetLevelOfDetail.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetLineThickness.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetLineStyle.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetPointStyle.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetPointSize.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetFixed.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetTrace.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Rename.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.HideLayer.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShowLayer.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetCoords.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Pan.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CenterView.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZoomIn.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetSeed.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZoomOut.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetActiveView.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SelectObjects.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetLayer.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetCaption.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetLabelMode.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetTooltipMode.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UpdateConstruction.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetValue.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PlaySound.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ReadText.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ParseToNumber.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ParseToFunction.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StartAnimation.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StartLogging.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StopLogging.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StartRecord.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetPerspective.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Delete.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Repeat.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Slider.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Checkbox.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InputBox.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Textfield.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Button.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Execute.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GetTime.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShowLabel.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetAxesRatio.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetVisibleInView.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShowAxes.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShowGrid.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SlowPlot.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToolImage.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Turtle.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleForward.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleBack.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			// PolyLine and Polyline further down are distinct constants with distinct case
			// numbers, 199 and 200. A switch can route both spellings to one branch by listing
			// both labels.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleLeft.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleRight.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleUp.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurtleDown.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RunClickScript.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RunUpdateScript.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IntersectPath.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IntersectRegion.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Difference.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TaylorPolynomial.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TaylorSeries.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SecondAxis.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MinorAxis.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SemiMinorAxisLength.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SecondAxisLength.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Directrix.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Numerator.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Denominator.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ComplexRoot.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SlopeField.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Iteration.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PathParameter.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Asymptote.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CurvatureVector.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Curvature.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.OsculatingCircle.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IterationList.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RootList.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ImplicitCurve.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ImplicitSurface.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Roots.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AffineRatio.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CrossRatio.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ClosestPoint.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IsInRegion.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PrimeFactors.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Union.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ScientificText.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.VerticalText.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RotateText.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Ordinal.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Parameter.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Incircle.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SelectedElement.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SelectedIndex.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Unique.ordinal()] = 108;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Zip.ordinal()] = 109;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Intersection.ordinal()] = 110;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PointList.ordinal()] = 111;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ApplyMatrix.ordinal()] = 112;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Invert.ordinal()] = 113;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NInvert.ordinal()] = 114;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Transpose.ordinal()] = 115;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ReducedRowEchelonForm.ordinal()] = 116;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Determinant.ordinal()] = 117;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Identity.ordinal()] = 118;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Centroid.ordinal()] = 119;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MajorAxis.ordinal()] = 120;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FirstAxis.ordinal()] = 121;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SemiMajorAxisLength.ordinal()] = 122;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FirstAxisLength.ordinal()] = 123;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AxisStepX.ordinal()] = 124;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AxisStepY.ordinal()] = 125;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ConstructionStep.ordinal()] = 126;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SetConstructionStep.ordinal()] = 127;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Polar.ordinal()] = 128;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LinearEccentricity.ordinal()] = 129;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Excentricity.ordinal()] = 130;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Eccentricity.ordinal()] = 131;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Axes.ordinal()] = 132;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IndexOf.ordinal()] = 133;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Flatten.ordinal()] = 134;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Insert.ordinal()] = 135;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DynamicCoordinates.ordinal()] = 136;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Maximize.ordinal()] = 137;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Minimize.ordinal()] = 138;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToBase.ordinal()] = 139;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FromBase.ordinal()] = 140;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ContinuedFraction.ordinal()] = 141;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AttachCopyToView.ordinal()] = 142;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Divisors.ordinal()] = 143;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DivisorsSum.ordinal()] = 144;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Dimension.ordinal()] = 145;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DivisorsList.ordinal()] = 146;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IsPrime.ordinal()] = 147;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LeftSide.ordinal()] = 148;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RightSide.ordinal()] = 149;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Division.ordinal()] = 150;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MatrixRank.ordinal()] = 151;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CommonDenominator.ordinal()] = 152;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToPoint.ordinal()] = 153;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToComplex.ordinal()] = 154;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToPolar.ordinal()] = 155;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Factors.ordinal()] = 156;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NSolveODE.ordinal()] = 157;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Rate.ordinal()] = 158;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Periods.ordinal()] = 159;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Payment.ordinal()] = 160;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FutureValue.ordinal()] = 161;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PresentValue.ordinal()] = 162;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SVD.ordinal()] = 163;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Prove.ordinal()] = 164;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ProveDetails.ordinal()] = 165;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreCollinear.ordinal()] = 166;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreParallel.ordinal()] = 167;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreConcyclic.ordinal()] = 168;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ArePerpendicular.ordinal()] = 169;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreEqual.ordinal()] = 170;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreCongruent.ordinal()] = 171;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AreConcurrent.ordinal()] = 172;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IsTangent.ordinal()] = 173;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LocusEquation.ordinal()] = 174;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Envelope.ordinal()] = 175;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Tangent.ordinal()] = 176;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Length.ordinal()] = 177;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UnitPerpendicularVector.ordinal()] = 178;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UnitOrthogonalVector.ordinal()] = 179;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sort.ordinal()] = 180;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.BarChart.ordinal()] = 181;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Product.ordinal()] = 182;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Join.ordinal()] = 183;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LCM.ordinal()] = 184;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GCD.ordinal()] = 185;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LetterToUnicode.ordinal()] = 186;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UnicodeToLetter.ordinal()] = 187;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Object.ordinal()] = 188;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CountIf.ordinal()] = 189;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Extremum.ordinal()] = 190;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Holes.ordinal()] = 191;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UnitVector.ordinal()] = 192;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Direction.ordinal()] = 193;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Text.ordinal()] = 194;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Vector.ordinal()] = 195;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Dot.ordinal()] = 196;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Cross.ordinal()] = 197;
		} catch (NoSuchFieldError e) {}
		try {
			// nPr and nCr further down are separate lower-case constants, with their own case
			// numbers 198 and 277. Neither is folded into another entry.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.nPr.ordinal()] = 198;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PolyLine.ordinal()] = 199;
		} catch (NoSuchFieldError e) {}
		try {
			// Polyline gets 200, separate from PolyLine's 199. Removing either constant from
			// Commands only zeroes its own slot.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Polyline.ordinal()] = 200;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PointIn.ordinal()] = 201;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Line.ordinal()] = 202;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Ray.ordinal()] = 203;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AngleBisector.ordinal()] = 204;
		} catch (NoSuchFieldError e) {}
		try {
			// AngularBisector gets its own number, 205, next to AngleBisector's 204. Both stay
			// independently addressable.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.AngularBisector.ordinal()] = 205;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Segment.ordinal()] = 206;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Slope.ordinal()] = 207;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Angle.ordinal()] = 208;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InteriorAngles.ordinal()] = 209;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Point.ordinal()] = 210;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Midpoint.ordinal()] = 211;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Intersect.ordinal()] = 212;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Distance.ordinal()] = 213;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Radius.ordinal()] = 214;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Arc.ordinal()] = 215;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sector.ordinal()] = 216;
		} catch (NoSuchFieldError e) {}
		try {
			// CircleArc, CircularArc, CircleSector, CircularSector and the two circumcircle pairs
			// are all distinct constants, 217 through 224. Each pair can share one branch in the
			// switch without sharing a number here.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircleArc.ordinal()] = 217;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircularArc.ordinal()] = 218;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircleSector.ordinal()] = 219;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircularSector.ordinal()] = 220;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircumcircleSector.ordinal()] = 221;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircumcircularSector.ordinal()] = 222;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircumcircleArc.ordinal()] = 223;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CircumcircularArc.ordinal()] = 224;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Polygon.ordinal()] = 225;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Area.ordinal()] = 226;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Circumference.ordinal()] = 227;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Perimeter.ordinal()] = 228;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Locus.ordinal()] = 229;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Vertex.ordinal()] = 230;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.If.ordinal()] = 231;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Root.ordinal()] = 232;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TurningPoint.ordinal()] = 233;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Polynomial.ordinal()] = 234;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Spline.ordinal()] = 235;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Function.ordinal()] = 236;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Curve.ordinal()] = 237;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CurveCartesian.ordinal()] = 238;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LowerSum.ordinal()] = 239;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LeftSum.ordinal()] = 240;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RectangleSum.ordinal()] = 241;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UpperSum.ordinal()] = 242;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TrapezoidalSum.ordinal()] = 243;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Ellipse.ordinal()] = 244;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Hyperbola.ordinal()] = 245;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Conic.ordinal()] = 246;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Circle.ordinal()] = 247;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Semicircle.ordinal()] = 248;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Parabola.ordinal()] = 249;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Focus.ordinal()] = 250;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Center.ordinal()] = 251;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Element.ordinal()] = 252;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sequence.ordinal()] = 253;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Reflect.ordinal()] = 254;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Mirror.ordinal()] = 255;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Dilate.ordinal()] = 256;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Rotate.ordinal()] = 257;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Translate.ordinal()] = 258;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Shear.ordinal()] = 259;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Stretch.ordinal()] = 260;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Corner.ordinal()] = 261;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Name.ordinal()] = 262;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Diameter.ordinal()] = 263;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ConjugateDiameter.ordinal()] = 264;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LineBisector.ordinal()] = 265;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PerpendicularBisector.ordinal()] = 266;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.OrthogonalLine.ordinal()] = 267;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PerpendicularLine.ordinal()] = 268;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.OrthogonalVector.ordinal()] = 269;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PerpendicularVector.ordinal()] = 270;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Random.ordinal()] = 271;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomBetween.ordinal()] = 272;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomPointIn.ordinal()] = 273;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sum.ordinal()] = 274;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Binomial.ordinal()] = 275;
		} catch (NoSuchFieldError e) {}
		try {
			// Binomial, BinomialCoefficient and nCr each get a number, 275 to 277. Case numbers
			// are unique across the whole map, so no two constants ever collide on one number.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.BinomialCoefficient.ordinal()] = 276;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.nCr.ordinal()] = 277;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Mod.ordinal()] = 278;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Div.ordinal()] = 279;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Min.ordinal()] = 280;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Max.ordinal()] = 281;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Append.ordinal()] = 282;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.First.ordinal()] = 283;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Last.ordinal()] = 284;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Remove.ordinal()] = 285;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RemoveUndefined.ordinal()] = 286;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Reverse.ordinal()] = 287;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TableText.ordinal()] = 288;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Take.ordinal()] = 289;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TextToUnicode.ordinal()] = 290;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.UnicodeToText.ordinal()] = 291;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FractionText.ordinal()] = 292;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.KeepIf.ordinal()] = 293;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IsInteger.ordinal()] = 294;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Defined.ordinal()] = 295;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IsDefined.ordinal()] = 296;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FormulaText.ordinal()] = 297;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LaTeX.ordinal()] = 298;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Normalize.ordinal()] = 299;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ExportImage.ordinal()] = 300;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CFactor.ordinal()] = 301;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CIFactor.ordinal()] = 302;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CSolutions.ordinal()] = 303;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CSolve.ordinal()] = 304;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Eliminate.ordinal()] = 305;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GroebnerLex.ordinal()] = 306;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GroebnerDegRevLex.ordinal()] = 307;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GroebnerLexDeg.ordinal()] = 308;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Numeric.ordinal()] = 309;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MixedNumber.ordinal()] = 310;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Rationalize.ordinal()] = 311;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Substitute.ordinal()] = 312;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ToExponential.ordinal()] = 313;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Laplace.ordinal()] = 314;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseLaplace.ordinal()] = 315;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Assume.ordinal()] = 316;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SolveCubic.ordinal()] = 317;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.JordanDiagonalization.ordinal()] = 318;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Eigenvalues.ordinal()] = 319;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Eigenvectors.ordinal()] = 320;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ANOVA.ordinal()] = 321;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Bernoulli.ordinal()] = 322;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.BinomialDist.ordinal()] = 323;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.BoxPlot.ordinal()] = 324;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Cauchy.ordinal()] = 325;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Cell.ordinal()] = 326;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CellRange.ordinal()] = 327;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ChiSquaredTest.ordinal()] = 328;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ChiSquared.ordinal()] = 329;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Classes.ordinal()] = 330;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Column.ordinal()] = 331;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ColumnName.ordinal()] = 332;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CorrelationCoefficient.ordinal()] = 333;
		} catch (NoSuchFieldError e) {}
		try {
			// cov (334) and Covariance (335) are different constants. Lower-case names in Commands
			// are kept as they stand.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.cov.ordinal()] = 334;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Covariance.ordinal()] = 335;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ContingencyTable.ordinal()] = 336;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DotPlot.ordinal()] = 337;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Erlang.ordinal()] = 338;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Exponential.ordinal()] = 339;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FDistribution.ordinal()] = 340;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FillCells.ordinal()] = 341;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FillColumn.ordinal()] = 342;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FillRow.ordinal()] = 343;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Fit.ordinal()] = 344;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitImplicit.ordinal()] = 345;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitExp.ordinal()] = 346;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitGrowth.ordinal()] = 347;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitLine.ordinal()] = 348;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitLineX.ordinal()] = 349;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitLineY.ordinal()] = 350;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitLog.ordinal()] = 351;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitLogistic.ordinal()] = 352;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitPoly.ordinal()] = 353;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitPow.ordinal()] = 354;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FitSin.ordinal()] = 355;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Frequency.ordinal()] = 356;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FrequencyPolygon.ordinal()] = 357;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.FrequencyTable.ordinal()] = 358;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Gamma.ordinal()] = 359;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.GeometricMean.ordinal()] = 360;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.HarmonicMean.ordinal()] = 361;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Histogram.ordinal()] = 362;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.HistogramRight.ordinal()] = 363;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.HyperGeometric.ordinal()] = 364;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseBinomial.ordinal()] = 365;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseCauchy.ordinal()] = 366;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseChiSquared.ordinal()] = 367;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseExponential.ordinal()] = 368;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseFDistribution.ordinal()] = 369;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseGamma.ordinal()] = 370;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseHyperGeometric.ordinal()] = 371;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseLogNormal.ordinal()] = 372;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseLogistic.ordinal()] = 373;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseNormal.ordinal()] = 374;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InversePascal.ordinal()] = 375;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InversePoisson.ordinal()] = 376;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseTDistribution.ordinal()] = 377;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseWeibull.ordinal()] = 378;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.InverseZipf.ordinal()] = 379;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LogNormal.ordinal()] = 380;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Logistic.ordinal()] = 381;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Mean.ordinal()] = 382;
		} catch (NoSuchFieldError e) {}
		try {
			// mean (383) is a separate constant from Mean (382), since Java enum constant names
			// are case-sensitive.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.mean.ordinal()] = 383;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MeanX.ordinal()] = 384;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MeanY.ordinal()] = 385;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Median.ordinal()] = 386;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Mode.ordinal()] = 387;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Normal.ordinal()] = 388;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NormalQuantilePlot.ordinal()] = 389;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.OrdinalRank.ordinal()] = 390;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PMCC.ordinal()] = 391;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Pascal.ordinal()] = 392;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Percentile.ordinal()] = 393;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Poisson.ordinal()] = 394;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Q1.ordinal()] = 395;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Q3.ordinal()] = 396;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Quartile1.ordinal()] = 397;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Quartile3.ordinal()] = 398;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RSquare.ordinal()] = 399;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomDiscrete.ordinal()] = 400;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomElement.ordinal()] = 401;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomPolynomial.ordinal()] = 402;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomBinomial.ordinal()] = 403;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomNormal.ordinal()] = 404;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomPoisson.ordinal()] = 405;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RandomUniform.ordinal()] = 406;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ResidualPlot.ordinal()] = 407;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.RootMeanSquare.ordinal()] = 408;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Row.ordinal()] = 409;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SD.ordinal()] = 410;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MAD.ordinal()] = 411;
		} catch (NoSuchFieldError e) {}
		try {
			// mad (412) is separate from MAD (411), for the same case-sensitivity reason.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.mad.ordinal()] = 412;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SDX.ordinal()] = 413;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SDY.ordinal()] = 414;
		} catch (NoSuchFieldError e) {}
		try {
			// Sxx, Sxy and Syy (415 to 417) are distinct from SXX, SXY and SYY (418 to 420).
			// Case-sensitive names give six separate slots.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sxx.ordinal()] = 415;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sxy.ordinal()] = 416;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Syy.ordinal()] = 417;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SXX.ordinal()] = 418;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SXY.ordinal()] = 419;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SYY.ordinal()] = 420;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Sample.ordinal()] = 421;
		} catch (NoSuchFieldError e) {}
		try {
			// stdevp (422) and stdev (423) are lower-case constants with their own numbers.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.stdevp.ordinal()] = 422;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.stdev.ordinal()] = 423;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SampleSD.ordinal()] = 424;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SampleSDX.ordinal()] = 425;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SampleSDY.ordinal()] = 426;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SampleVariance.ordinal()] = 427;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Shuffle.ordinal()] = 428;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SigmaXX.ordinal()] = 429;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SigmaXY.ordinal()] = 430;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SigmaYY.ordinal()] = 431;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Spearman.ordinal()] = 432;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StemPlot.ordinal()] = 433;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StepGraph.ordinal()] = 434;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.StickGraph.ordinal()] = 435;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SumSquaredErrors.ordinal()] = 436;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TDistribution.ordinal()] = 437;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TMean2Estimate.ordinal()] = 438;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TMeanEstimate.ordinal()] = 439;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TTest2.ordinal()] = 440;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TTest.ordinal()] = 441;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TTestPaired.ordinal()] = 442;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TiedRank.ordinal()] = 443;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Triangular.ordinal()] = 444;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Uniform.ordinal()] = 445;
		} catch (NoSuchFieldError e) {}
		try {
			// var (446) and Variance (447) are different constants with different case numbers.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.var.ordinal()] = 446;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Variance.ordinal()] = 447;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Weibull.ordinal()] = 448;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZMean2Estimate.ordinal()] = 449;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZMean2Test.ordinal()] = 450;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZMeanEstimate.ordinal()] = 451;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZMeanTest.ordinal()] = 452;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZProportion2Estimate.ordinal()] = 453;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZProportion2Test.ordinal()] = 454;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZProportionEstimate.ordinal()] = 455;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ZProportionTest.ordinal()] = 456;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Zipf.ordinal()] = 457;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TriangleCenter.ordinal()] = 458;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Barycenter.ordinal()] = 459;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Trilinear.ordinal()] = 460;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Cubic.ordinal()] = 461;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TriangleCurve.ordinal()] = 462;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Voronoi.ordinal()] = 463;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Hull.ordinal()] = 464;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ConvexHull.ordinal()] = 465;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.MinimumSpanningTree.ordinal()] = 466;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.DelauneyTriangulation.ordinal()] = 467;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TravelingSalesman.ordinal()] = 468;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShortestDistance.ordinal()] = 469;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NSolve.ordinal()] = 470;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Solve.ordinal()] = 471;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Solutions.ordinal()] = 472;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NSolutions.ordinal()] = 473;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Expand.ordinal()] = 474;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Factor.ordinal()] = 475;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IFactor.ordinal()] = 476;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Simplify.ordinal()] = 477;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SurdText.ordinal()] = 478;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ParametricDerivative.ordinal()] = 479;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Derivative.ordinal()] = 480;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NDerivative.ordinal()] = 481;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Integral.ordinal()] = 482;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.IntegralBetween.ordinal()] = 483;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NIntegral.ordinal()] = 484;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TrigExpand.ordinal()] = 485;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TrigSimplify.ordinal()] = 486;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.TrigCombine.ordinal()] = 487;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Limit.ordinal()] = 488;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LimitBelow.ordinal()] = 489;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.LimitAbove.ordinal()] = 490;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Degree.ordinal()] = 491;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.Coefficients.ordinal()] = 492;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PartialFractions.ordinal()] = 493;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.SolveODE.ordinal()] = 494;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ImplicitDerivative.ordinal()] = 495;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.NextPrime.ordinal()] = 496;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.PreviousPrime.ordinal()] = 497;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.CompleteSquare.ordinal()] = 498;
		} catch (NoSuchFieldError e) {}
		try {
			// Last entry, case 499. A new command that needs its own branch needs a fresh number
			// above the highest in use and a matching case label in the switch. Any Commands
			// constant not listed here keeps 0 and falls to the default branch.
			$SwitchMap$org$obnenex$common$kernel$commands$Commands[Commands.ShowSteps.ordinal()] = 499;
		} catch (NoSuchFieldError e) {}
	}
}
