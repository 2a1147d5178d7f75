-- Texts of the content for locale "da" (DatabaseOpenHelper opens it as da-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Bjergstilling', 'Stå rank med samlede fødder og træk vejret roligt.'),
    (2, 'Foroverbøjning', 'Bøj forover fra hofterne og lad hovedet hænge.'),
    (3, 'Nedadvendt hund', 'Løft hofterne op og tilbage til et omvendt V.'),
    (4, 'Kobra', 'Lig på maven og løft brystet med hænderne.'),
    (5, 'Barnets stilling', 'Knæl, sæt dig på hælene og hvil panden mod gulvet.'),
    (6, 'Træstilling', 'Balancer på ét ben med den anden fod mod indersiden af låret.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Velkommen! Lad os begynde.'),
    (2, 'Velkommen tilbage. Lad os fortsætte.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Godt gået!', NULL),
    (2, 'Share', 'Flot arbejde! Del dine fremskridt med en ven.', 'Del'),
    (3, 'Review', 'Kan du lide at øve? Fortæl os, hvad du synes.', 'Anmeld');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Begynder', 'Start her', 'Blide sessioner til at lære grundstillingerne.'),
    (2, 'Flexibility', 'Smidighed', 'Stræk længere', 'Sessioner for hofter, ryg og ben.'),
    (6, 'Ultimate', 'Ultimativ', 'Hele sættet', 'Alle stillinger i længere sessioner.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Morgenyoga', 'Væk din krop'),
    (5, 'Evening', 'Aftenyoga', 'Slap af før søvn');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Hvor meget yoga har du dyrket?'),
    (2, 'Hvad er dit hovedmål?'),
    (3, 'Hvornår vil du øve?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Jeg er ny i yoga', 'Blid start', 'Begynd med korte, enkle sessioner.', 'new'),
    (2, 1, 'Jeg øver nogle gange', 'Et skridt op', 'Byg videre på det, du kan.', 'some'),
    (3, 2, 'Smidighed', 'Stræk længere', 'Sessioner der løsner stramme muskler.', 'flexibility'),
    (4, 2, 'Afslapning', 'Slap af', 'Rolige sessioner mod stress.', 'relaxation'),
    (5, 3, 'Om morgenen', '8:00', 'En påmindelse hver morgen.', 'morning'),
    (6, 3, 'Om aftenen', '20:00', 'En påmindelse hver aften.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'En uge gået. Bliv ved!'),
    (2, '28DAY', 'Fire ugers yoga. Tid til en session?'),
    (3, 'NEXTDAY', 'Klar til dagens fem minutter?'),
    (4, 'LONG', 'Vi savner dig. Fem minutters yoga venter.'),
    (5, 'MORNING', 'Start dagen med morgenyoga.'),
    (6, 'EVENING', 'Kom ned i gear med aftenyoga.'),
    (7, 'STREAK', 'Hold din stime i live i dag!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'Det er for dyrt'),
    (2, 'Too_difficult', 'Det er for svært'),
    (3, 'Too_short', 'Sessionerne er for korte'),
    (4, 'Too_easy', 'Det er for let'),
    (5, 'Bugs', 'Appen har fejl'),
    (6, 'Other', 'En anden grund');
