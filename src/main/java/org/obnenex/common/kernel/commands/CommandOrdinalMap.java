/*
 * Builds, once at class initialization, an int table that turns a Commands constant's ordinal into
 * a number from 1 to 499. Each number is fixed by that constant's place in the listing below. The
 * array is sized from the enum loaded at run time. Each listed constant then writes its number at
 * its own ordinal, inside a guard that skips any constant the loaded enum lacks. Slots never
 * written keep Java's default 0, which no listed constant uses, so 0 reads as unmapped; after
 * initialization other code in the package only indexes COMMAND_CASES.
 */
package org.obnenex.common.kernel.commands;

/**
 * Maps each Commands constant's ordinal to its case number in a switch over Commands.
 * Constants missing at runtime are skipped.
 */
final class CommandOrdinalMap {
	/**
	 * The length comes from Commands.values() rather than from the 499 listed numbers, so every
	 * index stays in range for the enum actually loaded. An enum grown to 520 constants leaves 21
	 * slots at 0. One with fewer constants than listed still works, because only constants present
	 * at run time are written. The field initializer runs before the static block that follows it
	 * in the text, so the array exists before the first store; final fixes the array reference
	 * only, not its elements.
	 */
	static final int[] COMMAND_CASES = new int[Commands.values().length];

	static {
		// Each constant gets its own try so a failure skips one line only. If all blocks shared
		// one try, a NoSuchFieldError in the first block would jump past the remaining 498
		// assignments and leave all their slots at 0. The error can only arise when the Commands
		// class loaded at run time lacks a field that this class was compiled against, since
		// compiling a reference to a constant that does not exist fails outright.
		try {
			// Worked case: if RigidPolygon sits at ordinal 40 in the loaded enum, slot 40 becomes
			// 1; if the enum is reordered so it sits at 3, slot 3 becomes 1 instead. The number
			// follows this listing and the index follows the enum, so each constant maps to the
			// same number across reorderings.
			COMMAND_CASES[Commands.RigidPolygon.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		// The empty handler leaves no log or flag for a skipped constant; its only trace is that
		// its slot reads 0. Only NoSuchFieldError is caught. Any other Throwable escapes the
		// static initializer, including one raised while Commands itself initializes during the
		// values() call above. The JVM then reports it as ExceptionInInitializerError, and later
		// uses of this class fail with NoClassDefFoundError.
		try {
			COMMAND_CASES[Commands.Relation.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		// The missing-field error is raised when the field reference to the constant is resolved,
		// before ordinal() runs and before the array store. A skipped block therefore never writes
		// a partial or wrong value into any slot.
		try {
			COMMAND_CASES[Commands.CopyFreeObject.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DataFunction.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetColor.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		// Numbers climb by one per block in listing order, with no gaps: SetColor took 5,
		// SetBackgroundColor takes 6, SetDecoration 7, and the last block takes 499. Each number
		// is a literal, not a counter, so deleting a block leaves a hole in the sequence instead
		// of renumbering the blocks after it.
		try {
			COMMAND_CASES[Commands.SetBackgroundColor.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetDecoration.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetDynamicColor.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetConditionToShowObject.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetFilling.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetLevelOfDetail.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		// Ordinals are read at run time, never fixed here, so every remaining block still writes
		// the right slot even when Commands loses a constant. Example: SetLineThickness at ordinal
		// 11 and SetLineStyle at 12 become 10 and 11 once an earlier constant is removed. Their
		// numbers, 12 and 13, are then stored at indices 10 and 11.
		try {
			COMMAND_CASES[Commands.SetLineThickness.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetLineStyle.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetPointStyle.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetPointSize.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		// The index is the runtime ordinal and the value is the literal. A store could overwrite
		// another constant's entry only if two constants shared an ordinal, and Java enum ordinals
		// are always distinct.
		try {
			COMMAND_CASES[Commands.SetFixed.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetTrace.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Rename.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.HideLayer.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ShowLayer.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetCoords.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Pan.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CenterView.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZoomIn.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		// Position in the listing, not alphabetical order or grouping, fixes the numbers: SetSeed
		// at 25 falls between ZoomIn at 24 and ZoomOut at 26. When adding a block anywhere, keep
		// every existing literal unchanged and give the new constant an unused number. Renumbering
		// would change what existing constants map to.
		try {
			COMMAND_CASES[Commands.SetSeed.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZoomOut.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetActiveView.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SelectObjects.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetLayer.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		// The static block runs once, on the first active use of this class, such as the first
		// read of COMMAND_CASES. The JVM holds an initialization lock while it runs. Another
		// thread that touches the class meanwhile waits until all 499 blocks have finished, then
		// sees the completed table.
		try {
			COMMAND_CASES[Commands.SetCaption.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetLabelMode.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetTooltipMode.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UpdateConstruction.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetValue.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PlaySound.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ReadText.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ParseToNumber.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ParseToFunction.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		// Enum.ordinal() is final, so no constant body in Commands can override it to return a
		// different index; the slot for StartAnimation is always its declared position.
		try {
			COMMAND_CASES[Commands.StartAnimation.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StartLogging.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StopLogging.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StartRecord.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetPerspective.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Delete.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Repeat.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		// No two listed constants may share a number, and none may use 0. Every unwritten slot
		// holds 0, so a constant given 0 would look the same as one missing from the loaded enum.
		// A shared number would make two constants impossible to tell apart by value.
		try {
			COMMAND_CASES[Commands.Slider.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Checkbox.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InputBox.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Textfield.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Button.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Execute.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GetTime.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ShowLabel.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetAxesRatio.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetVisibleInView.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ShowAxes.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ShowGrid.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SlowPlot.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToolImage.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		// The ordinal of any constant in the loaded enum is below values().length of that same
		// enum, so no store here can throw ArrayIndexOutOfBoundsException. Turtle and the six
		// Turtle-prefixed constants after it, numbered 60 through 66, are indexed the same way as
		// every other block.
		try {
			COMMAND_CASES[Commands.Turtle.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleForward.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleBack.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleLeft.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleRight.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleUp.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurtleDown.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RunClickScript.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RunUpdateScript.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IntersectPath.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IntersectRegion.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		// If the same constant were listed in two blocks, both stores would hit one slot and the
		// later number would silently win. When adding a block, check that its constant name
		// appears only once in this initializer.
		try {
			COMMAND_CASES[Commands.Difference.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TaylorPolynomial.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TaylorSeries.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SecondAxis.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MinorAxis.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SemiMinorAxisLength.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SecondAxisLength.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Directrix.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Numerator.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Denominator.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ComplexRoot.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SlopeField.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Iteration.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PathParameter.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Asymptote.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CurvatureVector.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Curvature.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.OsculatingCircle.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IterationList.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RootList.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ImplicitCurve.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ImplicitSurface.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Roots.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AffineRatio.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CrossRatio.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ClosestPoint.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		// If the loaded enum had no constants at all, values() would return an empty array. Every
		// block would then fail its field lookup and be skipped, leaving a length-0 table rather
		// than an error.
		try {
			COMMAND_CASES[Commands.IsInRegion.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PrimeFactors.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Union.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ScientificText.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.VerticalText.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RotateText.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		// Ordinal here is the name of an enum constant and has no link to the ordinal() method.
		// Commands.Ordinal.ordinal() asks that constant for its position like any other block, and
		// the number stored is 103.
		try {
			COMMAND_CASES[Commands.Ordinal.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Parameter.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Incircle.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SelectedElement.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SelectedIndex.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Unique.ordinal()] = 108;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Zip.ordinal()] = 109;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Intersection.ordinal()] = 110;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PointList.ordinal()] = 111;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ApplyMatrix.ordinal()] = 112;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Invert.ordinal()] = 113;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NInvert.ordinal()] = 114;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Transpose.ordinal()] = 115;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ReducedRowEchelonForm.ordinal()] = 116;
		} catch (NoSuchFieldError e) {}
		// A constant that exists at run time but has no block here reads 0. A constant this class
		// names but that is missing at run time has no ordinal, so no slot for it exists to be
		// read.
		try {
			COMMAND_CASES[Commands.Determinant.ordinal()] = 117;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Identity.ordinal()] = 118;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Centroid.ordinal()] = 119;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MajorAxis.ordinal()] = 120;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FirstAxis.ordinal()] = 121;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SemiMajorAxisLength.ordinal()] = 122;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FirstAxisLength.ordinal()] = 123;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AxisStepX.ordinal()] = 124;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AxisStepY.ordinal()] = 125;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ConstructionStep.ordinal()] = 126;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SetConstructionStep.ordinal()] = 127;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Polar.ordinal()] = 128;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LinearEccentricity.ordinal()] = 129;
		} catch (NoSuchFieldError e) {}
		// Excentricity and Eccentricity are separate constants, so they get separate slots and the
		// separate numbers 130 and 131. The table by itself never relates two constants; anything
		// meant to treat them alike must match both numbers.
		try {
			COMMAND_CASES[Commands.Excentricity.ordinal()] = 130;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Eccentricity.ordinal()] = 131;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Axes.ordinal()] = 132;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IndexOf.ordinal()] = 133;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Flatten.ordinal()] = 134;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Insert.ordinal()] = 135;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DynamicCoordinates.ordinal()] = 136;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Maximize.ordinal()] = 137;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Minimize.ordinal()] = 138;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToBase.ordinal()] = 139;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FromBase.ordinal()] = 140;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ContinuedFraction.ordinal()] = 141;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AttachCopyToView.ordinal()] = 142;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Divisors.ordinal()] = 143;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DivisorsSum.ordinal()] = 144;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Dimension.ordinal()] = 145;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DivisorsList.ordinal()] = 146;
		} catch (NoSuchFieldError e) {}
		// Each block names its constant directly, so it depends on the field's name in the loaded
		// enum. If IsPrime is renamed in Commands and this class is not recompiled, only this
		// block fails its lookup and the renamed constant's slot stays 0. A recompiled build would
		// not accept the old name at all.
		try {
			COMMAND_CASES[Commands.IsPrime.ordinal()] = 147;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LeftSide.ordinal()] = 148;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RightSide.ordinal()] = 149;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Division.ordinal()] = 150;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MatrixRank.ordinal()] = 151;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CommonDenominator.ordinal()] = 152;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToPoint.ordinal()] = 153;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToComplex.ordinal()] = 154;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToPolar.ordinal()] = 155;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Factors.ordinal()] = 156;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NSolveODE.ordinal()] = 157;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Rate.ordinal()] = 158;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Periods.ordinal()] = 159;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Payment.ordinal()] = 160;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FutureValue.ordinal()] = 161;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PresentValue.ordinal()] = 162;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SVD.ordinal()] = 163;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Prove.ordinal()] = 164;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ProveDetails.ordinal()] = 165;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreCollinear.ordinal()] = 166;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreParallel.ordinal()] = 167;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreConcyclic.ordinal()] = 168;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ArePerpendicular.ordinal()] = 169;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreEqual.ordinal()] = 170;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreCongruent.ordinal()] = 171;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AreConcurrent.ordinal()] = 172;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IsTangent.ordinal()] = 173;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LocusEquation.ordinal()] = 174;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Envelope.ordinal()] = 175;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Tangent.ordinal()] = 176;
		} catch (NoSuchFieldError e) {}
		// Indexing the table with c.ordinal() needs a non-null c. A null c throws
		// NullPointerException at the ordinal() call, before the array is touched.
		try {
			COMMAND_CASES[Commands.Length.ordinal()] = 177;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UnitPerpendicularVector.ordinal()] = 178;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UnitOrthogonalVector.ordinal()] = 179;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sort.ordinal()] = 180;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.BarChart.ordinal()] = 181;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Product.ordinal()] = 182;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Join.ordinal()] = 183;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LCM.ordinal()] = 184;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GCD.ordinal()] = 185;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LetterToUnicode.ordinal()] = 186;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UnicodeToLetter.ordinal()] = 187;
		} catch (NoSuchFieldError e) {}
		// Commands.Object resolves to the enum constant named Object, not to java.lang.Object. A
		// qualified name whose left part is a type is read as that type's field when such a field
		// exists, so this block stores 188 at that constant's ordinal.
		try {
			COMMAND_CASES[Commands.Object.ordinal()] = 188;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CountIf.ordinal()] = 189;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Extremum.ordinal()] = 190;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Holes.ordinal()] = 191;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UnitVector.ordinal()] = 192;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Direction.ordinal()] = 193;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Text.ordinal()] = 194;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Vector.ordinal()] = 195;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Dot.ordinal()] = 196;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Cross.ordinal()] = 197;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.nPr.ordinal()] = 198;
		} catch (NoSuchFieldError e) {}
		// PolyLine and Polyline differ only in the case of one letter. Java identifiers are
		// case-sensitive, so they are two constants with two slots, numbered 199 and 200.
		try {
			COMMAND_CASES[Commands.PolyLine.ordinal()] = 199;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Polyline.ordinal()] = 200;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PointIn.ordinal()] = 201;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Line.ordinal()] = 202;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Ray.ordinal()] = 203;
		} catch (NoSuchFieldError e) {}
		// AngleBisector at 204 and AngularBisector at 205 likewise occupy distinct slots and share
		// no number.
		try {
			COMMAND_CASES[Commands.AngleBisector.ordinal()] = 204;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.AngularBisector.ordinal()] = 205;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Segment.ordinal()] = 206;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Slope.ordinal()] = 207;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Angle.ordinal()] = 208;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InteriorAngles.ordinal()] = 209;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Point.ordinal()] = 210;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Midpoint.ordinal()] = 211;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Intersect.ordinal()] = 212;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Distance.ordinal()] = 213;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Radius.ordinal()] = 214;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Arc.ordinal()] = 215;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sector.ordinal()] = 216;
		} catch (NoSuchFieldError e) {}
		// The eight arc and sector names, from CircleArc at 217 through CircumcircularArc at 224,
		// each have their own block. Their numbers are consecutive only because their blocks are
		// adjacent here.
		try {
			COMMAND_CASES[Commands.CircleArc.ordinal()] = 217;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircularArc.ordinal()] = 218;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircleSector.ordinal()] = 219;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircularSector.ordinal()] = 220;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircumcircleSector.ordinal()] = 221;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircumcircularSector.ordinal()] = 222;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircumcircleArc.ordinal()] = 223;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CircumcircularArc.ordinal()] = 224;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Polygon.ordinal()] = 225;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Area.ordinal()] = 226;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Circumference.ordinal()] = 227;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Perimeter.ordinal()] = 228;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Locus.ordinal()] = 229;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Vertex.ordinal()] = 230;
		} catch (NoSuchFieldError e) {}
		// If is a legal enum constant name because only lowercase if is a Java keyword;
		// Commands.If is an ordinary field reference, and its block stores 231.
		try {
			COMMAND_CASES[Commands.If.ordinal()] = 231;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Root.ordinal()] = 232;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TurningPoint.ordinal()] = 233;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Polynomial.ordinal()] = 234;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Spline.ordinal()] = 235;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Function.ordinal()] = 236;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Curve.ordinal()] = 237;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CurveCartesian.ordinal()] = 238;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LowerSum.ordinal()] = 239;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LeftSum.ordinal()] = 240;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RectangleSum.ordinal()] = 241;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UpperSum.ordinal()] = 242;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TrapezoidalSum.ordinal()] = 243;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Ellipse.ordinal()] = 244;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Hyperbola.ordinal()] = 245;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Conic.ordinal()] = 246;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Circle.ordinal()] = 247;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Semicircle.ordinal()] = 248;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Parabola.ordinal()] = 249;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Focus.ordinal()] = 250;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Center.ordinal()] = 251;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Element.ordinal()] = 252;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sequence.ordinal()] = 253;
		} catch (NoSuchFieldError e) {}
		// Reflect at 254 and Mirror at 255 are written by independent blocks, so either one can be
		// missing at run time without affecting the other.
		try {
			COMMAND_CASES[Commands.Reflect.ordinal()] = 254;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Mirror.ordinal()] = 255;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Dilate.ordinal()] = 256;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Rotate.ordinal()] = 257;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Translate.ordinal()] = 258;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Shear.ordinal()] = 259;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Stretch.ordinal()] = 260;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Corner.ordinal()] = 261;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Name.ordinal()] = 262;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Diameter.ordinal()] = 263;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ConjugateDiameter.ordinal()] = 264;
		} catch (NoSuchFieldError e) {}
		// Three pairs follow in a row: LineBisector and PerpendicularBisector at 265 and 266,
		// OrthogonalLine and PerpendicularLine at 267 and 268, and OrthogonalVector and
		// PerpendicularVector at 269 and 270. Each constant keeps a slot of its own.
		try {
			COMMAND_CASES[Commands.LineBisector.ordinal()] = 265;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PerpendicularBisector.ordinal()] = 266;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.OrthogonalLine.ordinal()] = 267;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PerpendicularLine.ordinal()] = 268;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.OrthogonalVector.ordinal()] = 269;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PerpendicularVector.ordinal()] = 270;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Random.ordinal()] = 271;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomBetween.ordinal()] = 272;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomPointIn.ordinal()] = 273;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sum.ordinal()] = 274;
		} catch (NoSuchFieldError e) {}
		// Binomial, BinomialCoefficient and nCr take 275, 276 and 277. A name starting in
		// lowercase, such as nCr, is a legal constant, and its guard works exactly like the
		// others.
		try {
			COMMAND_CASES[Commands.Binomial.ordinal()] = 275;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.BinomialCoefficient.ordinal()] = 276;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.nCr.ordinal()] = 277;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Mod.ordinal()] = 278;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Div.ordinal()] = 279;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Min.ordinal()] = 280;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Max.ordinal()] = 281;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Append.ordinal()] = 282;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.First.ordinal()] = 283;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Last.ordinal()] = 284;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Remove.ordinal()] = 285;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RemoveUndefined.ordinal()] = 286;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Reverse.ordinal()] = 287;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TableText.ordinal()] = 288;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Take.ordinal()] = 289;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TextToUnicode.ordinal()] = 290;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.UnicodeToText.ordinal()] = 291;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FractionText.ordinal()] = 292;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.KeepIf.ordinal()] = 293;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IsInteger.ordinal()] = 294;
		} catch (NoSuchFieldError e) {}
		// Defined at 295 and IsDefined at 296 sit in consecutive blocks. If the loaded enum lacked
		// either one, only that block would be skipped and the other would still be written.
		try {
			COMMAND_CASES[Commands.Defined.ordinal()] = 295;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IsDefined.ordinal()] = 296;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FormulaText.ordinal()] = 297;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LaTeX.ordinal()] = 298;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Normalize.ordinal()] = 299;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ExportImage.ordinal()] = 300;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CFactor.ordinal()] = 301;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CIFactor.ordinal()] = 302;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CSolutions.ordinal()] = 303;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CSolve.ordinal()] = 304;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Eliminate.ordinal()] = 305;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GroebnerLex.ordinal()] = 306;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GroebnerDegRevLex.ordinal()] = 307;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GroebnerLexDeg.ordinal()] = 308;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Numeric.ordinal()] = 309;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MixedNumber.ordinal()] = 310;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Rationalize.ordinal()] = 311;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Substitute.ordinal()] = 312;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ToExponential.ordinal()] = 313;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Laplace.ordinal()] = 314;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseLaplace.ordinal()] = 315;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Assume.ordinal()] = 316;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SolveCubic.ordinal()] = 317;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.JordanDiagonalization.ordinal()] = 318;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Eigenvalues.ordinal()] = 319;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Eigenvectors.ordinal()] = 320;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ANOVA.ordinal()] = 321;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Bernoulli.ordinal()] = 322;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.BinomialDist.ordinal()] = 323;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.BoxPlot.ordinal()] = 324;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Cauchy.ordinal()] = 325;
		} catch (NoSuchFieldError e) {}
		// Cell at 326 and CellRange at 327 share a prefix but are distinct identifiers, so a text
		// search for Cell in this file finds both blocks.
		try {
			COMMAND_CASES[Commands.Cell.ordinal()] = 326;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CellRange.ordinal()] = 327;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ChiSquaredTest.ordinal()] = 328;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ChiSquared.ordinal()] = 329;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Classes.ordinal()] = 330;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Column.ordinal()] = 331;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ColumnName.ordinal()] = 332;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CorrelationCoefficient.ordinal()] = 333;
		} catch (NoSuchFieldError e) {}
		// cov at 334 and Covariance at 335 are separate constants; the lowercase one is referenced
		// the same way and gets no special handling.
		try {
			COMMAND_CASES[Commands.cov.ordinal()] = 334;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Covariance.ordinal()] = 335;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ContingencyTable.ordinal()] = 336;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DotPlot.ordinal()] = 337;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Erlang.ordinal()] = 338;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Exponential.ordinal()] = 339;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FDistribution.ordinal()] = 340;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FillCells.ordinal()] = 341;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FillColumn.ordinal()] = 342;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FillRow.ordinal()] = 343;
		} catch (NoSuchFieldError e) {}
		// The twelve Fit-prefixed constants, from Fit at 344 through FitSin at 355, each sit
		// behind their own guard and number.
		try {
			COMMAND_CASES[Commands.Fit.ordinal()] = 344;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitImplicit.ordinal()] = 345;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitExp.ordinal()] = 346;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitGrowth.ordinal()] = 347;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitLine.ordinal()] = 348;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitLineX.ordinal()] = 349;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitLineY.ordinal()] = 350;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitLog.ordinal()] = 351;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitLogistic.ordinal()] = 352;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitPoly.ordinal()] = 353;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitPow.ordinal()] = 354;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FitSin.ordinal()] = 355;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Frequency.ordinal()] = 356;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FrequencyPolygon.ordinal()] = 357;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.FrequencyTable.ordinal()] = 358;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Gamma.ordinal()] = 359;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.GeometricMean.ordinal()] = 360;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.HarmonicMean.ordinal()] = 361;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Histogram.ordinal()] = 362;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.HistogramRight.ordinal()] = 363;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.HyperGeometric.ordinal()] = 364;
		} catch (NoSuchFieldError e) {}
		// The fifteen Inverse-prefixed constants, from InverseBinomial at 365 to InverseZipf at
		// 379, are listed together, so their numbers are consecutive. Each one still succeeds or
		// is skipped on its own.
		try {
			COMMAND_CASES[Commands.InverseBinomial.ordinal()] = 365;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseCauchy.ordinal()] = 366;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseChiSquared.ordinal()] = 367;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseExponential.ordinal()] = 368;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseFDistribution.ordinal()] = 369;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseGamma.ordinal()] = 370;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseHyperGeometric.ordinal()] = 371;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseLogNormal.ordinal()] = 372;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseLogistic.ordinal()] = 373;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseNormal.ordinal()] = 374;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InversePascal.ordinal()] = 375;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InversePoisson.ordinal()] = 376;
		} catch (NoSuchFieldError e) {}
		// Blocks do not depend on one another, so their order in the file matters only to a
		// reader. Moving InverseTDistribution's block elsewhere while keeping 377 leaves the table
		// unchanged.
		try {
			COMMAND_CASES[Commands.InverseTDistribution.ordinal()] = 377;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseWeibull.ordinal()] = 378;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.InverseZipf.ordinal()] = 379;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LogNormal.ordinal()] = 380;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Logistic.ordinal()] = 381;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Mean.ordinal()] = 382;
		} catch (NoSuchFieldError e) {}
		// Mean took 382 and mean takes 383; two names that differ only in letter case give two
		// constants, two ordinals and two numbers.
		try {
			COMMAND_CASES[Commands.mean.ordinal()] = 383;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MeanX.ordinal()] = 384;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MeanY.ordinal()] = 385;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Median.ordinal()] = 386;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Mode.ordinal()] = 387;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Normal.ordinal()] = 388;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NormalQuantilePlot.ordinal()] = 389;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.OrdinalRank.ordinal()] = 390;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PMCC.ordinal()] = 391;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Pascal.ordinal()] = 392;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Percentile.ordinal()] = 393;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Poisson.ordinal()] = 394;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Q1.ordinal()] = 395;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Q3.ordinal()] = 396;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Quartile1.ordinal()] = 397;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Quartile3.ordinal()] = 398;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RSquare.ordinal()] = 399;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomDiscrete.ordinal()] = 400;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomElement.ordinal()] = 401;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomPolynomial.ordinal()] = 402;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomBinomial.ordinal()] = 403;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomNormal.ordinal()] = 404;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomPoisson.ordinal()] = 405;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RandomUniform.ordinal()] = 406;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ResidualPlot.ordinal()] = 407;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.RootMeanSquare.ordinal()] = 408;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Row.ordinal()] = 409;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SD.ordinal()] = 410;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MAD.ordinal()] = 411;
		} catch (NoSuchFieldError e) {}
		// MAD took 411 and mad takes 412, another pair told apart only by case.
		try {
			COMMAND_CASES[Commands.mad.ordinal()] = 412;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SDX.ordinal()] = 413;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SDY.ordinal()] = 414;
		} catch (NoSuchFieldError e) {}
		// Sxx, Sxy and Syy at 415 to 417, and SXX, SXY and SYY at 418 to 420, are six distinct
		// constants. A search in this file for one of them should match case, or it may land on
		// the block for the other spelling.
		try {
			COMMAND_CASES[Commands.Sxx.ordinal()] = 415;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sxy.ordinal()] = 416;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Syy.ordinal()] = 417;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SXX.ordinal()] = 418;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SXY.ordinal()] = 419;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SYY.ordinal()] = 420;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Sample.ordinal()] = 421;
		} catch (NoSuchFieldError e) {}
		// stdevp at 422 and stdev at 423 differ by one trailing letter, and each has its own
		// guard, so a missing one does not affect the other.
		try {
			COMMAND_CASES[Commands.stdevp.ordinal()] = 422;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.stdev.ordinal()] = 423;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SampleSD.ordinal()] = 424;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SampleSDX.ordinal()] = 425;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SampleSDY.ordinal()] = 426;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SampleVariance.ordinal()] = 427;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Shuffle.ordinal()] = 428;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SigmaXX.ordinal()] = 429;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SigmaXY.ordinal()] = 430;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SigmaYY.ordinal()] = 431;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Spearman.ordinal()] = 432;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StemPlot.ordinal()] = 433;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StepGraph.ordinal()] = 434;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.StickGraph.ordinal()] = 435;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SumSquaredErrors.ordinal()] = 436;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TDistribution.ordinal()] = 437;
		} catch (NoSuchFieldError e) {}
		// Names that contain digits, such as TMean2Estimate, are ordinary identifiers; nothing
		// here reads meaning from the digit.
		try {
			COMMAND_CASES[Commands.TMean2Estimate.ordinal()] = 438;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TMeanEstimate.ordinal()] = 439;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TTest2.ordinal()] = 440;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TTest.ordinal()] = 441;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TTestPaired.ordinal()] = 442;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TiedRank.ordinal()] = 443;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Triangular.ordinal()] = 444;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Uniform.ordinal()] = 445;
		} catch (NoSuchFieldError e) {}
		// var is a reserved type name, not a keyword, so it can name an enum constant and
		// Commands.var is a valid field reference; the block stores 446.
		try {
			COMMAND_CASES[Commands.var.ordinal()] = 446;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Variance.ordinal()] = 447;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Weibull.ordinal()] = 448;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZMean2Estimate.ordinal()] = 449;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZMean2Test.ordinal()] = 450;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZMeanEstimate.ordinal()] = 451;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZMeanTest.ordinal()] = 452;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZProportion2Estimate.ordinal()] = 453;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZProportion2Test.ordinal()] = 454;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZProportionEstimate.ordinal()] = 455;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ZProportionTest.ordinal()] = 456;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Zipf.ordinal()] = 457;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TriangleCenter.ordinal()] = 458;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Barycenter.ordinal()] = 459;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Trilinear.ordinal()] = 460;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Cubic.ordinal()] = 461;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TriangleCurve.ordinal()] = 462;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Voronoi.ordinal()] = 463;
		} catch (NoSuchFieldError e) {}
		// Hull at 464 and ConvexHull at 465 get separate numbers; nothing here maps one name onto
		// the other.
		try {
			COMMAND_CASES[Commands.Hull.ordinal()] = 464;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ConvexHull.ordinal()] = 465;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.MinimumSpanningTree.ordinal()] = 466;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.DelauneyTriangulation.ordinal()] = 467;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TravelingSalesman.ordinal()] = 468;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ShortestDistance.ordinal()] = 469;
		} catch (NoSuchFieldError e) {}
		// NSolve, Solve, Solutions and NSolutions take 470 through 473 in listing order, each with
		// its own slot.
		try {
			COMMAND_CASES[Commands.NSolve.ordinal()] = 470;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Solve.ordinal()] = 471;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Solutions.ordinal()] = 472;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NSolutions.ordinal()] = 473;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Expand.ordinal()] = 474;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Factor.ordinal()] = 475;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IFactor.ordinal()] = 476;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Simplify.ordinal()] = 477;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SurdText.ordinal()] = 478;
		} catch (NoSuchFieldError e) {}
		// ParametricDerivative, Derivative and NDerivative take 479, 480 and 481, and each is
		// written only if the loaded enum has it.
		try {
			COMMAND_CASES[Commands.ParametricDerivative.ordinal()] = 479;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Derivative.ordinal()] = 480;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NDerivative.ordinal()] = 481;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Integral.ordinal()] = 482;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.IntegralBetween.ordinal()] = 483;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NIntegral.ordinal()] = 484;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TrigExpand.ordinal()] = 485;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TrigSimplify.ordinal()] = 486;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.TrigCombine.ordinal()] = 487;
		} catch (NoSuchFieldError e) {}
		// Limit, LimitBelow and LimitAbove take 488, 489 and 490, following the same
		// one-number-per-block rule as the rest.
		try {
			COMMAND_CASES[Commands.Limit.ordinal()] = 488;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LimitBelow.ordinal()] = 489;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.LimitAbove.ordinal()] = 490;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Degree.ordinal()] = 491;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.Coefficients.ordinal()] = 492;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PartialFractions.ordinal()] = 493;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.SolveODE.ordinal()] = 494;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.ImplicitDerivative.ordinal()] = 495;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.NextPrime.ordinal()] = 496;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.PreviousPrime.ordinal()] = 497;
		} catch (NoSuchFieldError e) {}
		try {
			COMMAND_CASES[Commands.CompleteSquare.ordinal()] = 498;
		} catch (NoSuchFieldError e) {}
		// ShowSteps holds the highest number, 499. A constant added to the table should take 500
		// or higher so that no existing number is reused; a constant left unlisted keeps its slot
		// at 0.
		try {
			COMMAND_CASES[Commands.ShowSteps.ordinal()] = 499;
		} catch (NoSuchFieldError e) {}
	}
}
